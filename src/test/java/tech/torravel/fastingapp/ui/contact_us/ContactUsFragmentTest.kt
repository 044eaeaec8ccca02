package tech.torravel.fastingapp.ui.contact_us

import android.content.Intent
import android.net.Uri
import android.webkit.ValueCallback
import androidx.navigation.fragment.NavHostFragment
import fasteasy.dailyburn.fastingtracker.R
import org.junit.After
import tech.torravel.fastingapp.ui.courses.node
import tech.torravel.fastingapp.ui.courses.waitUntil
import tech.torravel.fastingapp.ui.courses.click
import tech.torravel.fastingapp.ui.courses.await
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import tech.torravel.fastingapp.App
import tech.torravel.fastingapp.ui.auth.AuthActivity
import tech.torravel.fastingapp.ui.profile.ProfileFragment
import tech.torravel.fastingapp.ui.main.closeScreen
import tech.torravel.fastingapp.ui.main.openAuthActivity
import tech.torravel.fastingapp.ui.main.hostMainGraph

// The profile's contact-us row (action_profile_to_contact_us in main_nav_graph, in a NavHostFragment of a Hilt
// activity, through the manifest's App) opens ContactUsFragment on its Hilt base with ContactUsViewModel from
// ViewModelC. Its web view is given the form's address (no stored user: as the view model names it); the page's file
// chooser opens the system picker (EffectFunction variant 4); back closes.
@RunWith(RobolectricTestRunner::class)
class ContactUsFragmentTest {

    private lateinit var controller: ActivityController<AuthActivity>

    @After
    fun endTheScreen() = closeScreen(controller)

    @Test
    fun theContactFormLoadsOpensTheFilePickerAndCloses() {
        controller = openAuthActivity()
        val host = hostMainGraph(controller.get(), R.id.profile)
        (host.childFragmentManager.fragments.single() as ProfileFragment).binding.itemContactUs.performClick()
        host.childFragmentManager.executePendingTransactions()
        val contactUs = host.childFragmentManager.fragments.last { it.isAdded } as ContactUsFragment

        assertEquals(true, waitUntil { contactUs.webViewController?.let { shadowOf(it).lastLoadedUrl } == "https://contact-us.example/page.html" })

        // The page's callback is kept for the picked files (the picker's answer is parsed by WebView, which
        // Robolectric does not have).
        val webView = contactUs.webViewController!!
        val pageCallback = ValueCallback<Array<Uri>> {}
        shadowOf(webView).webChromeClient.onShowFileChooser(webView, pageCallback, null)
        val chooser = await { shadowOf(controller.get()).nextStartedActivityForResult?.intent }
        assertEquals(Intent.ACTION_GET_CONTENT, chooser!!.action)
        assertEquals(pageCallback, contactUs.filePathCallback)

        click(node(contactUs.requireView(), "Contact us title")!!)
        assertEquals(true, waitUntil { host.navController.currentDestination?.id == R.id.profile })
    }
}
