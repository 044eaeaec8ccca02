package tech.torravel.fastingapp.ui.legal

import android.net.ConnectivityManager
import android.os.Looper
import android.provider.Settings
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import app.di2.AppComponent2
import app.legal.ConsentType
import app.legal.LegalPoliciesConfig
import app.prefs2.CaloriesPreferences
import app.util2.UiHelpers.Companion.awaitResult
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import fasteasy.dailyburn.fastingtracker.R
import host.HostContext
import java.time.LocalDateTime
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.robolectric.annotation.Config
import tech.torravel.fastingapp.ui.courses.click
import tech.torravel.fastingapp.ui.courses.waitUntil
import tech.torravel.fastingapp.ui.courses.await
import tech.torravel.fastingapp.ui.courses.node
import tech.torravel.fastingapp.ui.courses.nodes
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowNetworkCapabilities
import tech.torravel.fastingapp.ui.courses.clickText
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.ShadowSystemClock
import tech.torravel.fastingapp.App
import tech.torravel.fastingapp.ui.auth.AuthActivity
import tech.torravel.fastingapp.ui.main.closeScreen
import tech.torravel.fastingapp.ui.main.hostMainGraph
import app.recipe.UserRepository
import java.io.File
import java.time.Duration
import tech.torravel.fastingapp.data.network.model.UserApiModel
import tech.torravel.fastingapp.ui.main.BottomNavigationFragment
import tech.torravel.fastingapp.ui.main.mainHost
import tech.torravel.fastingapp.ui.main.openMainActivity
import tech.torravel.fastingapp.ui.main.printUncaughtExceptions
import org.junit.Assert.assertNull

// The legal popup as LegalPopupCoroutine routes to it (R.id.legal_popup of main_nav_graph with legalPoliciesConfig,
// in a NavHostFragment of a Hilt activity, through the manifest's App): LegalPopupPoliciesFragment on its Hilt base,
// LegalPopupPoliciesViewModel from ViewModelC. The page's web view is given the policy's address; the user ticks the
// consent and continues, which stores the remote config's legal date as the agreed one and closes the popup.
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [HostContext::class])
class LegalPopupPoliciesFragmentTest {

    private lateinit var controller: ActivityController<*>

    init { printUncaughtExceptions() }

    @After
    fun endTheScreen() {
        closeScreen(controller)
        System.clearProperty("remoteconfig.file")
    }

    // A legal policy published (the Remote Config stand-in's file) with a date newer than any agreement, for Android
    // users created on Android who are not paid: the main tabs queue the popup (BottomNavigationViewModel's
    // LegalPopupCoroutine), also when another activity came over them as they opened (as the plan onboarding over a new
    // user's) and their check ended before they were back; its Continue waits for the consent; once agreed, the same
    // check asks for it no more.
    @Test
    fun aNewerPublishedPolicyShowsThePopupOnceAgreed() {
        val app: App = ApplicationProvider.getApplicationContext()
        val published = File.createTempFile("remote-config", ".json").apply { deleteOnExit() }
        published.writeText("""{"legal_popup":{"updated_at":"2026-03-01T10:00:00","consent_type":"privacy_notice",
            "highlight_url":"https://legal.company.example/page/privacy-policy","target":{"created_on":["android"],
            "client_platform":["android"],"payment_platform":[],"is_paid":false}}}""")
        System.setProperty("remoteconfig.file", published.path)
        val component = app.componentHolder.generatedComponent() as AppComponent2
        runBlocking {
            (component.fastingPlanSubject.get() as UserRepository).saveUser(UserApiModel(
                7, "Ann", "a@b.c", "female", "keto", 30, "metric", 170.0, 80.0, 70.0, 78.5, "lose", 8000, "low", null,
                false, "valid", "2026-01-02 10:00:00", 2000.0, true, false, 2, null, false, false, false, null, null, null, null,
            ))
        }
        val main = openMainActivity(null).also { controller = it }
        val looper = shadowOf(Looper.getMainLooper())
        while (mainHost(main).childFragmentManager.fragments.none { it is BottomNavigationFragment }) if (looper.nextScheduledTaskTime == Duration.ZERO) { ShadowSystemClock.advanceBy(Duration.ofMillis(1)); Thread.sleep(1) } else looper.runOneTask()
        main.pause().stop()
        repeat(100) { Thread.sleep(10); looper.idle() }
        main.restart().resume()
        val popup = await(moveClock = true) { mainHost(main).childFragmentManager.fragments.filterIsInstance<LegalPopupPoliciesFragment>().firstOrNull()?.takeIf { it.view != null } }!!
        assertEquals(true, waitUntil(moveClock = true) { node(popup.requireView(), "Continue")?.config?.contains(SemanticsProperties.Disabled) == true })

        click(nodes(popup.requireView()).first { it.config.getOrNull(SemanticsProperties.ToggleableState) != null })
        assertEquals(true, waitUntil(moveClock = true) { node(popup.requireView(), "Continue")?.config?.contains(SemanticsProperties.Disabled) == false })
        click(node(popup.requireView(), "Continue")!!)

        assertEquals(true, waitUntil(moveClock = true) { !popup.isAdded })
        val tabs = mainHost(main).childFragmentManager.fragments.filterIsInstance<BottomNavigationFragment>().single()
        assertNull(runBlocking { tabs.bottomNavigationViewModel.needToShowLegalPopupInteractor.resolvePopupState() })
    }

    @Test
    fun acceptingTheConsentStoresTheAgreementAndCloses() {
        val app: App = ApplicationProvider.getApplicationContext()
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "test-device")
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf<String, Any>("legal_popup" to
            """{"updated_at":"2026-03-01T10:00:00","consent_type":"privacy_notice","highlight_url":"https://legal.company.example/page/privacy-policy"}"""))
        val (host, popup) = openPopup()
        click(nodes(popup.requireView()).first { it.config.getOrNull(SemanticsProperties.ToggleableState) != null })
        assertEquals(true, waitUntil { node(popup.requireView(), "Continue")?.config?.contains(SemanticsProperties.Disabled) == false })
        click(node(popup.requireView(), "Continue")!!)

        assertEquals(true, waitUntil { host.navController.currentDestination?.id == R.id.profile })
        assertEquals(LocalDateTime.of(2026, 3, 1, 10, 0), runBlocking { ((app.componentHolder.generatedComponent() as AppComponent2).appPreferences.get() as CaloriesPreferences).legalAgreedDateTime.awaitResult() })
    }

    // Offline, a tap on the consent's link fails the page (OnWebPageError): the view model's NoInternetConnection
    // reaches the popup's collector, which shows the no-internet message as the legal popup's hub kind did.
    @Test
    fun anOfflineLinkShowsTheNoInternetMessage() {
        val app: App = ApplicationProvider.getApplicationContext()
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "test-device")
        val connectivity = app.getSystemService(ConnectivityManager::class.java)!!
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, ShadowNetworkCapabilities.newInstance())
        val popup = openPopup().second

        clickText(popup.requireView(), app.getString(R.string.legal_agree_privacy_notice))
        assertEquals(true, waitUntil { ShadowToast.getLatestToast()?.view?.findViewById<TextView>(R.id.tv_message_title)?.text == app.getString(R.string.no_internet_error) })
    }

    // The popup over the profile, on the policy's address, once its page has loaded.
    private fun openPopup(): Pair<NavHostFragment, LegalPopupPoliciesFragment> {
        val activity = Robolectric.buildActivity(AuthActivity::class.java).setup().also { controller = it }.get()
        val host = hostMainGraph(activity, R.id.profile)
        val url = "https://legal.company.example/page/privacy-policy?language=en"
        host.navController.navigate(R.id.legal_popup, bundleOf("legalPoliciesConfig" to LegalPoliciesConfig(url, ConsentType.PRIVACY_NOTICE, LocalDateTime.of(2026, 3, 1, 10, 0))))
        host.childFragmentManager.executePendingTransactions()
        val popup = host.childFragmentManager.fragments.last { it.isAdded } as LegalPopupPoliciesFragment
        assertEquals(true, waitUntil { shadowOf(popup.navigator).lastLoadedUrl == url })
        return host to popup
    }
}
