package tech.torravel.fastingapp.ui.profile.legal

import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import fasteasy.dailyburn.fastingtracker.R
import org.junit.After
import tech.torravel.fastingapp.ui.courses.clickText
import tech.torravel.fastingapp.ui.courses.await
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import tech.torravel.fastingapp.App
import tech.torravel.fastingapp.ui.auth.AuthActivity
import tech.torravel.fastingapp.ui.profile.ProfileFragment
import tech.torravel.fastingapp.ui.main.closeScreen
import tech.torravel.fastingapp.ui.main.openAuthActivity
import tech.torravel.fastingapp.ui.main.hostMainGraph

// The profile's legal row (action_profile_to_legal in main_nav_graph, in a NavHostFragment of a Hilt activity,
// through the manifest's App) opens LegalFragment on its Hilt base with LegalViewModel from ViewModelC; its rows send
// their events and EffectHandlerAdapter kind 12 opens the page in the browser.
@RunWith(RobolectricTestRunner::class)
class LegalFragmentTest {

    private lateinit var controller: ActivityController<AuthActivity>

    @After
    fun endTheScreen() = closeScreen(controller)

    @Test
    fun theLegalRowsOpenTheirPages() {
        controller = openAuthActivity()
        val host = hostMainGraph(controller.get(), R.id.profile)

        (host.childFragmentManager.fragments.single() as ProfileFragment).binding.itemLegal.performClick()
        host.childFragmentManager.executePendingTransactions()
        val legal = host.childFragmentManager.fragments.last { it.isAdded } as LegalFragment

        assertEquals("https://legal.app.example/page/privacy-policy?language=en", open(legal, "Legal privacy policy"))
        assertEquals("https://legal.app.example/page/terms-of-use?language=en", open(legal, "Legal terms of use"))
        // Not a web user: the optional row is the subscription terms.
        assertEquals("https://legal.app.example/page/subscription-terms", open(legal, "Legal subscription terms"))
    }

    private fun open(fragment: Fragment, text: String): String? {
        clickText(fragment.requireView(), text)
        val started = await { shadowOf(controller.get()).nextStartedActivity }
        assertEquals(Intent.ACTION_VIEW, started?.action)
        return started?.dataString
    }
}
