package tech.torravel.fastingapp.ui.profile.legal

import android.content.Intent
import android.os.Looper
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import fasteasy.dailyburn.fastingtracker.R
import org.junit.After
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
        val clicked = waitFor {
            val nodes = ((fragment.requireView() as ViewGroup).getChildAt(0) as ViewRootForTest).semanticsOwner.getAllSemanticsNodes(true)
            nodes.firstOrNull { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } }
                ?.config?.get(SemanticsActions.OnClick)?.action?.invoke()
        }
        assertEquals(true, clicked)
        val started = waitFor { shadowOf(controller.get()).nextStartedActivity }
        assertEquals(Intent.ACTION_VIEW, started?.action)
        return started?.dataString
    }

    private fun <T> waitFor(find: () -> T?): T? {
        val deadline = System.currentTimeMillis() + 10000
        var found: T? = null
        while (found == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            found = find()
            if (found == null) Thread.sleep(10)
        }
        return found
    }
}
