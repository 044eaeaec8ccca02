package tech.torravel.fastingapp.ui.library

import android.content.ComponentName
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.core.view.children
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.test.core.app.ApplicationProvider
import app.dashboard.DashboardFragment
import app.dashboard2.OnLibraryClicked
import app.deeplink.DeeplinkAction
import app.shared.AppUtils
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import com.sun.net.httpserver.HttpServer
import fasteasy.dailyburn.fastingtracker.R
import java.net.InetSocketAddress
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowChoreographer
import tech.torravel.fastingapp.App
import tech.torravel.fastingapp.ui.fasting.service.QuasaBex
import tech.torravel.fastingapp.ui.main.MainActivity

// The dashboard's library block (OnLibraryClicked to DashboardViewModel, whose OpenLibraryScreen effect the dashboard
// handles with action_to_web_library_popup) opens LibraryFragment on its Hilt base with LibraryViewModel from
// ViewModelC (id 104). The view model asks the backend (backend.baseUrl, a local server; read when App builds its
// graph, so the App starts after it is set) for the library's web deeplink and the web view is given it; a download
// in the page opens the browser on the file; back, with no web history, closes the library.
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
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

    // Crashlytics hands an uncaught exception on to the process's handler and ends the process when there is none.
    init {
        if (Thread.getDefaultUncaughtExceptionHandler() == null) {
            Thread.setDefaultUncaughtExceptionHandler { thread, e -> System.err.print("Exception in thread \"${thread.name}\" "); e.printStackTrace() }
        }
    }

    // Ends the screen and lets its last queued work run (see MainActivityStartTest).
    @After
    fun endTheScreen() {
        controller.close()
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
        server.stop(0)
        System.clearProperty("backend.baseUrl")
    }

    @Test
    fun theLibraryLoadsItsPageSendsDownloadsToTheBrowserAndClosesOnBack() {
        System.setProperty("backend.baseUrl", "http://127.0.0.1:${server.address.port}/")
        val host = openMainTabs()
        val dashboard = host.childFragmentManager.primaryNavigationFragment!!.childFragmentManager.fragments.filterIsInstance<DashboardFragment>().first()
        dashboard.getDashboardViewModel().sendEvent(OnLibraryClicked.instance)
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

    private fun idleUntil(done: () -> Boolean) {
        val until = System.currentTimeMillis() + 15_000
        while (!done() && System.currentTimeMillis() < until) shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(10))
    }

    // MainActivity with the OpenFasting launch action, the loading screen, then the main tabs on the dashboard (as
    // DashboardFragmentTest opens it).
    private fun openMainTabs(): Fragment {
        val app: App = ApplicationProvider.getApplicationContext()
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "test-device")
        if (FirebaseApp.getApps(app).isEmpty()) FirebaseApp.initializeApp(app, FirebaseOptions.Builder().setApplicationId("1:1:android:1").setApiKey("key").setProjectId("test").build())
        val service = Robolectric.buildService(QuasaBex::class.java).create().get()
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, QuasaBex::class.java), service.onBind(Intent()))
        ShadowChoreographer.setPaused(true)
        controller = Robolectric.buildActivity(MainActivity::class.java, AppUtils.createMainIntent(app, bundleOf("arg_launch_action" to DeeplinkAction.OpenFasting))).setup()
        val host = controller.get().supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
        idleUntil { host.childFragmentManager.primaryNavigationFragment?.childFragmentManager?.fragments.orEmpty().any { it is DashboardFragment } }
        return host
    }
}
