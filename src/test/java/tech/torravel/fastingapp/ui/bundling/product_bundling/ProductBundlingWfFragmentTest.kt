package tech.torravel.fastingapp.ui.bundling.product_bundling

import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import androidx.fragment.app.Fragment
import androidx.test.core.app.ApplicationProvider
import app.deeplink.DeeplinkAction
import app.di2.AppComponent2
import app.prefs.ext.getValue
import app.prefs.ext.setValue
import com.sun.net.httpserver.HttpServer
import fasteasy.dailyburn.fastingtracker.R
import host.HostContext
import java.net.InetSocketAddress
import java.util.concurrent.atomic.AtomicInteger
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
import tech.torravel.fastingapp.App
import tech.torravel.fastingapp.ui.courses.click
import tech.torravel.fastingapp.ui.courses.idleUntil
import tech.torravel.fastingapp.ui.courses.node
import tech.torravel.fastingapp.ui.main.MainActivity
import tech.torravel.fastingapp.ui.main.dashboardTab
import tech.torravel.fastingapp.ui.main.mainHost
import tech.torravel.fastingapp.ui.main.openMainActivity
import tech.torravel.fastingapp.ui.main.printUncaughtExceptions
import tech.torravel.fastingapp.ui.main.grantMainFeature

// The dashboard's product bundling banner (shown by DashboardViewModel from ProductBundlingBannerConfig; a tap sends
// OnProductBundlingWfClicked to DashboardViewModel, whose MoveToProductBundlingWf
// effect the dashboard handles with action_dashboard_to_product_bundling_wf) opens ProductBundlingWfFragment on its Hilt
// base with ProductBundlingWfViewModel from ViewModelC (id 150). "Try now" asks the backend (backend.baseUrl, a local
// server; read when App builds its graph, so the App starts after it is set) for the partner's bundle offer and the
// offer closes and opens its deep link in the app that views it.
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(shadows = [HostContext::class])
class ProductBundlingWfFragmentTest {

    private val link = "https://walkfit.example/offer?user=7"
    private val failuresLeft = AtomicInteger(0)
    private var productName: String? = null
    private var failure = 500
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/user/bundle-offer") { exchange ->
            productName = exchange.requestHeaders.getFirst("product-name")
            val failing = failuresLeft.getAndDecrement() > 0
            val body = (if (failing) "{}" else """{"external_user_id":7,"url":"$link"}""").toByteArray()
            exchange.sendResponseHeaders(if (failing) failure else 200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        start()
    }

    private lateinit var controller: ActivityController<MainActivity>
    private lateinit var app: App

    init { printUncaughtExceptions() }

    @After
    fun endTheScreen() = closeWithBackend(controller, server)

    @Test
    fun tryNowOpensThePartnersDeepLinkAndClosesTheOffer() {
        val host = openOffer()
        tap(host, app.getString(R.string.product_bundling_wf_try_now))

        assertEquals(link, startedLink())
        assertEquals("walking", productName)
        idleUntil { host.childFragmentManager.fragments.none { it is ProductBundlingWfFragment } }
        assertEquals(false, host.childFragmentManager.fragments.any { it is ProductBundlingWfFragment })
    }

    // A failed request shows the server error with retry (not the back-to-dashboard of a denied feature); retry asks again.
    @Test
    fun aFailedRequestShowsTheErrorAndRetryOpensTheLink() {
        failuresLeft.set(1)
        val host = openOffer()
        tap(host, app.getString(R.string.product_bundling_wf_try_now))
        tap(host, app.getString(R.string.action_retry))

        assertEquals(link, startedLink())
    }

    // A conflict (409: the user may not have the offer) shows that the feature is not available, whose button goes back
    // to the dashboard, and the offer counts as dismissed: the dashboard's banner is gone.
    @Test
    fun aConflictShowsTheFeatureIsNotAvailableAndTheBannerGoes() {
        failuresLeft.set(1)
        failure = 409
        val host = openOffer()
        tap(host, app.getString(R.string.product_bundling_wf_try_now))
        // The offer marks itself dismissed in its own scope, which going back ends: a user reads the message first.
        idleUntil { kotlinx.coroutines.runBlocking { app.prefManager.productBundlingWfDismissed.getValue() } }
        tap(host, app.getString(R.string.product_bundling_wf_action_back_to_dashboard))

        idleUntil(controller.get()) { host.childFragmentManager.fragments.none { it is ProductBundlingWfFragment } && banner(host) == null }
        assertEquals(null, banner(host))
    }

    private fun startedLink(): String? {
        var started: Intent? = null
        idleUntil { started = started ?: shadowOf(app).nextStartedActivity; started != null }
        assertEquals(Intent.ACTION_VIEW, started!!.action)
        return started!!.dataString
    }

    // Taps the offer's row with this text, once it is shown.
    private fun tap(host: Fragment, text: String) {
        val node = { node(host.childFragmentManager.fragments.last().requireView(), text) }
        idleUntil { node() != null }
        click(node()!!)
    }

    // The dashboard's banner for the offer, shown to a user with the app's main features (granted by the subscriptions
    // backend, the local server here) who has not dismissed it.
    private fun banner(host: Fragment) = dashboardTab(host)?.view?.let { node(it, app.getString(R.string.product_bundling_wf_enjoy_free_access)) }

    // MainActivity with the OpenFasting launch action, the loading screen, then the main tabs on the dashboard (as
    // DashboardFragmentTest opens it), whose banner opens the offer; a partner app views the deep link.
    private fun openOffer(): Fragment {
        System.setProperty("backend.baseUrl", "http://127.0.0.1:${server.address.port}/")
        app = ApplicationProvider.getApplicationContext()
        shadowOf(app.packageManager).addResolveInfoForIntent(Intent(Intent.ACTION_VIEW, Uri.parse(link)), ResolveInfo().apply {
            activityInfo = ActivityInfo().apply { packageName = "com.walkfit.example"; name = "com.walkfit.example.OfferActivity" }
        })
        // The paid user's features; the NPS survey is not due (its popup would open over the offer).
        grantMainFeature(app)
        val component = app.componentHolder.generatedComponent() as AppComponent2
        kotlinx.coroutines.runBlocking { AppComponent2.createProfileUseCase(component).prefManager.period.setValue(Int.MAX_VALUE) }
        controller = openMainActivity(DeeplinkAction.OpenFasting)
        val host = mainHost(controller)
        idleUntil(controller.get()) { banner(host) != null }
        click(banner(host)!!)
        idleUntil { host.childFragmentManager.fragments.lastOrNull() is ProductBundlingWfFragment }
        return host
    }
}
