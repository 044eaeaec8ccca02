package tech.torravel.fastingapp.ui.lordetec

import android.content.Intent
import android.os.Looper
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import app.deeplink.DeeplinkAction
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import tech.torravel.fastingapp.ui.main.MainActivity
import tech.torravel.fastingapp.ui.main.closeScreen
import tech.torravel.fastingapp.ui.main.mainHost
import tech.torravel.fastingapp.ui.main.openMainActivity

// MainActivity opened with the OpenManageSubscriptionPopup launch action (the pinned shortcut's), through the manifest's
// App: the dashboard queues the popup R.id.manage_subscription, which opens ManageSubscriptionDialog on its Hilt base
// with ManageSubscriptionViewModel from ViewModelC (id 107); continue opens the Play store's subscription page
// (EffectFunction kind 27) and the popup closes.
@RunWith(RobolectricTestRunner::class)
class ManageSubscriptionDialogTest {

    private lateinit var controller: ActivityController<MainActivity>

    @After
    fun endTheScreen() = closeScreen(controller)

    @Test
    fun continueOpensThePlaySubscriptionPageAndClosesThePopup() {
        controller = openMainActivity(DeeplinkAction.OpenManageSubscriptionPopup)
        val host = mainHost(controller)
        val popup = waitFor { host.childFragmentManager.fragments.filterIsInstance<ManageSubscriptionDialog>().firstOrNull()?.takeIf { it.view != null } }!!

        // The popup has no user to name a product for: the bare subscriptions page.
        val started = waitFor {
            generateSequence { shadowOf(controller.get()).nextStartedActivity }.firstOrNull { it.action == Intent.ACTION_VIEW }.also {
                if (it == null) {
                    val root = (popup.view as? ViewGroup)?.getChildAt(0) as? ViewRootForTest
                    root?.semanticsOwner?.getAllSemanticsNodes(true).orEmpty()
                        .firstOrNull { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { t -> t.text == "Manage subscription popup continue" } }
                        ?.config?.get(SemanticsActions.OnClick)?.action?.invoke()
                }
            }
        }
        assertEquals("https://play.google.com/store/account/subscriptions", started?.dataString)
        waitFor { popup.takeIf { !it.isAdded } }
        assertEquals(false, popup.isAdded)
    }

    private fun <T> waitFor(find: () -> T?): T? {
        val deadline = System.currentTimeMillis() + 15000
        var found: T? = null
        while (found == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(10))
            found = find()
        }
        return found
    }
}
