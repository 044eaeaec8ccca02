package tech.torravel.fastingapp.ui.legal

import android.net.ConnectivityManager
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
import java.time.LocalDateTime
import kotlinx.coroutines.runBlocking
import org.junit.After
import tech.torravel.fastingapp.ui.courses.click
import tech.torravel.fastingapp.ui.courses.waitUntil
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
import tech.torravel.fastingapp.App
import tech.torravel.fastingapp.ui.auth.AuthActivity
import tech.torravel.fastingapp.ui.main.closeScreen
import tech.torravel.fastingapp.ui.main.hostMainGraph

// The legal popup as LegalPopupCoroutine routes to it (R.id.legal_popup of main_nav_graph with legalPoliciesConfig,
// in a NavHostFragment of a Hilt activity, through the manifest's App): LegalPopupPoliciesFragment on its Hilt base,
// LegalPopupPoliciesViewModel from ViewModelC. The page's web view is given the policy's address; the user ticks the
// consent and continues, which stores the remote config's legal date as the agreed one and closes the popup.
@RunWith(RobolectricTestRunner::class)
class LegalPopupPoliciesFragmentTest {

    private lateinit var controller: ActivityController<AuthActivity>

    @After
    fun endTheScreen() = closeScreen(controller)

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
        controller = Robolectric.buildActivity(AuthActivity::class.java).setup()
        val host = hostMainGraph(controller.get(), R.id.profile)
        val url = "https://legal.company.example/page/privacy-policy?language=en"
        host.navController.navigate(R.id.legal_popup, bundleOf("legalPoliciesConfig" to LegalPoliciesConfig(url, ConsentType.PRIVACY_NOTICE, LocalDateTime.of(2026, 3, 1, 10, 0))))
        host.childFragmentManager.executePendingTransactions()
        val popup = host.childFragmentManager.fragments.last { it.isAdded } as LegalPopupPoliciesFragment
        assertEquals(true, waitUntil { shadowOf(popup.navigator).lastLoadedUrl == url })
        return host to popup
    }
}
