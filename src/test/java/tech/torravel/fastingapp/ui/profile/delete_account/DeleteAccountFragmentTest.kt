/*
 * Records every request to /user on an embedded HTTP server on a random local port, then points
 * the app's backend at it. A session is stored for the user before the activity starts, so the
 * delete request carries that token. The test drives the screens by semantics text, filling the
 * email field and confirming on both the screen and the sheet. It waits for the restart intent,
 * then checks that exactly one request was made. The @After hook closes the activity and the
 * server together.
 */
package tech.torravel.fastingapp.ui.profile.delete_account

import android.provider.Settings
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.text.AnnotatedString
import androidx.test.core.app.ApplicationProvider
import app.di2.AppComponent2
import app.recipe.UserRepository
import com.sun.net.httpserver.HttpServer
import fasteasy.dailyburn.fastingtracker.R
import java.net.InetSocketAddress
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.runBlocking
import org.junit.After
import tech.torravel.fastingapp.ui.courses.await
import tech.torravel.fastingapp.ui.courses.clickText
import tech.torravel.fastingapp.ui.courses.closeWithBackend
import tech.torravel.fastingapp.ui.courses.nodes
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.experimental.LazyApplication
import tech.torravel.fastingapp.App
import tech.torravel.fastingapp.data.network.model.UserApiModel
import tech.torravel.fastingapp.ui.auth.AuthActivity
import tech.torravel.fastingapp.ui.profile.manage_subscription.ManageSubscriptionFragment
import tech.torravel.fastingapp.ui.start.StartActivity
import tech.torravel.fastingapp.ui.widgets.bottom_sheet_dialog.ComposeWarningDialog
import tech.torravel.fastingapp.ui.main.hostMainGraph

// main_nav_graph at the manage-subscription screen in a Hilt activity (AuthActivity), through the manifest's App: its
// account-deletion row opens DeleteAccountFragment (DeleteAccountViewModel from ViewModelC, id 110); the typed email
// and the delete button open the Compose warning sheet, whose confirm deletes the account on the backend (served here
// through backend.baseUrl: DELETE /user with the email, under the signed-in user's token) and restarts the app at
// StartActivity (EffectHandlerAdapter 11).
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class DeleteAccountFragmentTest {

    /**
     * The server handler runs on the server's own thread while the test reads on the test thread,
     * so a copy-on-write list keeps the reads consistent.
     */
    private val deletes = CopyOnWriteArrayList<String>()
    /**
     * Port 0 lets the OS pick a free port, and backlog 0 means the system default. JUnit builds a
     * new instance for each test, so each test gets its own server.
     */
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/user") { exchange ->
            deletes += "${exchange.requestMethod} ${exchange.requestURI.path} ${exchange.requestHeaders.getFirst("notification-email")} ${exchange.requestHeaders.getFirst("token")}"
            // A length of -1 means a 200 response with no body.
            exchange.sendResponseHeaders(200, -1)
            exchange.close()
        }
        start()
    }
    private lateinit var controller: ActivityController<AuthActivity>

    @After
    fun endTheScreen() = closeWithBackend(controller, server)

    @Test
    fun confirmingDeletesTheAccountWithTheTypedEmailAndRestartsAtStart() {
        // This is set before the first getApplicationContext call, because with the lazy
        // application the App and its graph are only built at that call.
        System.setProperty("backend.baseUrl", "http://127.0.0.1:${server.address.port}/")
        val app: App = ApplicationProvider.getApplicationContext()
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "test-device")
        val users = (app.componentHolder.generatedComponent() as AppComponent2).fastingPlanSubject.get() as UserRepository
        runBlocking {
            // The token here reappears in the expected token header below, and the email is the
            // one typed on the screen.
            users.saveUserSession("token-7", UserApiModel(
                7, "Ann", "a@b.c", "female", "keto", 30, "metric", 170.0, 80.0, 70.0, 78.5, "lose", 8000, "low", null,
                true, "valid", "2026-01-02 10:00:00", 2000.0, true, false, 1, "android", false, false, false, null, null, null, null,
            ))
        }
        controller = Robolectric.buildActivity(AuthActivity::class.java).setup()
        // The graph is started at manage_subscriptions, so the first primary fragment is
        // ManageSubscriptionFragment.
        val host = hostMainGraph(controller.get(), R.id.manage_subscriptions)
        val fragments = host.childFragmentManager
        // await keeps polling until the block is non-null, and !! then makes a timeout fail here.
        val manage = await { fragments.primaryNavigationFragment as? ManageSubscriptionFragment }!!
        clickText(manage.requireView(), "Manage subscription delete account")
        val screen = await { fragments.primaryNavigationFragment as? DeleteAccountFragment }!!

        // This invokes the SetText action of the first node that offers it, which is the email
        // field. The surrounding spaces check trimming, since the recorded header is expected to
        // hold the bare address.
        await { nodes(screen.requireView()).firstOrNull { SemanticsActions.SetText in it.config } }!!
            .config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(" a@b.c "))
        // The screen's delete button and the sheet's confirm share this label. The first click
        // opens the sheet and the second, below, confirms.
        clickText(screen.requireView(), "Warning delete account right button")
        // The sheet is looked up among all the manager's fragments rather than as the primary one,
        // and only once its view exists.
        val sheet = await { fragments.fragments.firstOrNull { it is ComposeWarningDialog }?.view }!!
        clickText(sheet, "Warning delete account right button")
        // Each nextStartedActivity call pops one intent, and await retries, so any intent that is
        // not StartActivity is consumed and skipped.
        val started = await { shadowOf(controller.get()).nextStartedActivity?.takeIf { it.component?.className == StartActivity::class.java.name } }

        // The recorded string is the method, the path, the notification-email header and the token
        // header, joined with spaces.
        assertEquals(listOf("DELETE /user a@b.c token-7"), deletes)
        assertEquals(StartActivity::class.java.name, started?.component?.className)
    }
}
