package tech.torravel.fastingapp.ui.lordetec

import android.content.Intent
import app.deeplink.DeeplinkAction
import host.HostContext
import org.junit.After
import org.robolectric.annotation.Config
import tech.torravel.fastingapp.ui.courses.node
import tech.torravel.fastingapp.ui.courses.idleUntil
import tech.torravel.fastingapp.ui.courses.click
import tech.torravel.fastingapp.ui.courses.await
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
@Config(shadows = [HostContext::class])
class ManageSubscriptionDialogTest {

    private lateinit var controller: ActivityController<MainActivity>

    @After
    fun endTheScreen() = closeScreen(controller)

    @Test
    fun continueOpensThePlaySubscriptionPageAndClosesThePopup() {
        controller = openMainActivity(DeeplinkAction.OpenManageSubscriptionPopup)
        val host = mainHost(controller)
        val popup = await(true) { host.childFragmentManager.fragments.filterIsInstance<ManageSubscriptionDialog>().firstOrNull()?.takeIf { it.view != null } }!!

        // The popup has no user to name a product for: the bare subscriptions page.
        val started = await(true) {
            generateSequence { shadowOf(controller.get()).nextStartedActivity }.firstOrNull { it.action == Intent.ACTION_VIEW }.also {
                if (it == null) popup.view?.let { v -> node(v, "Manage subscription popup continue") }?.let(::click)
            }
        }
        assertEquals("https://play.google.com/store/account/subscriptions", started?.dataString)
        assertEquals(true, idleUntil { !popup.isAdded })
    }
}
