package tech.torravel.fastingapp.ui.library

import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.core.view.children
import app.dashboard2.OnLibraryClicked
import com.sun.net.httpserver.HttpServer
import host.HostContext
import java.net.InetSocketAddress
import org.junit.After
import org.robolectric.annotation.Config
import tech.torravel.fastingapp.ui.courses.closeWithBackend
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.experimental.LazyApplication
import tech.torravel.fastingapp.ui.courses.idleUntil
import tech.torravel.fastingapp.ui.main.dashboardTab
import tech.torravel.fastingapp.ui.main.mainHost
import tech.torravel.fastingapp.ui.main.openDashboard
import tech.torravel.fastingapp.ui.main.printUncaughtExceptions
import tech.torravel.fastingapp.ui.main.MainActivity

// The dashboard's library block (OnLibraryClicked to DashboardViewModel, whose OpenLibraryScreen effect the dashboard
// handles with action_to_web_library_popup) opens LibraryFragment on its Hilt base with LibraryViewModel from
// ViewModelC (id 104). The view model asks the backend (backend.baseUrl, a local server; read when App builds its
// graph, so the App starts after it is set) for the library's web deeplink and the web view is given it; a download
// in the page opens the browser on the file; back, with no web history, closes the library.
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(shadows = [HostContext::class])
class LibraryFragmentTest {

    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/web-deeplink") { exchange ->
            val body = """{"data":{"url":"https://library.example/for-you?${exchange.requestURI.query}"}}""".toByteArray()
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        start()
    }

    private lateinit var controller: ActivityController<MainActivity>

    init { printUncaughtExceptions() }

    @After
    fun endTheScreen() = closeWithBackend(controller, server)

    @Test
    fun theLibraryLoadsItsPageSendsDownloadsToTheBrowserAndClosesOnBack() {
        System.setProperty("backend.baseUrl", "http://127.0.0.1:${server.address.port}/")
        controller = openDashboard()
        val host = mainHost(controller)
        dashboardTab(host)!!.getDashboardViewModel().sendEvent(OnLibraryClicked.instance)
        idleUntil { host.childFragmentManager.fragments.lastOrNull() is LibraryFragment }
        val library = host.childFragmentManager.fragments.last() as LibraryFragment

        val webView = { library.requireView().webView() }
        idleUntil { webView()?.let { shadowOf(it).lastLoadedUrl } != null }
        assertEquals("https://library.example/for-you?type=library", shadowOf(webView()!!).lastLoadedUrl)

        shadowOf(webView()!!).downloadListener.onDownloadStart("https://library.example/book.pdf", "", "", "application/pdf", 1L)
        var browser: Intent? = null
        idleUntil { browser = browser ?: shadowOf(controller.get()).nextStartedActivity; browser != null }
        assertEquals(Intent.ACTION_VIEW, browser!!.action)
        assertEquals(Uri.parse("https://library.example/book.pdf"), browser!!.data)

        controller.get().onBackPressedDispatcher.onBackPressed()
        idleUntil { host.childFragmentManager.fragments.none { it is LibraryFragment } }
        assertEquals(false, host.childFragmentManager.fragments.any { it is LibraryFragment })
    }

    private fun View.webView(): WebView? = this as? WebView ?: (this as? ViewGroup)?.children?.firstNotNullOfOrNull { it.webView() }

}
