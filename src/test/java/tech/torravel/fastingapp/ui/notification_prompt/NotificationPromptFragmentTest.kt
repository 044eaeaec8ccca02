/*
 * Opens AuthActivity with the main graph in a nav host and listens on that host's child fragment
 * manager for "key_notification_prompt". It then queues a hydration prompt through the popup
 * queue, waits for its title and taps Allow. Last, it waits until a result has arrived and
 * navigation is back on the graph's start, and reads the answer and the type from the result
 * bundle.
 */
package tech.torravel.fastingapp.ui.notification_prompt

import android.os.Bundle
import androidx.core.os.bundleOf
import app.download.Priority
import app.message.MessageRoute
import app.reminder.NotificationPromptType
import fasteasy.dailyburn.fastingtracker.R
import org.junit.After
import tech.torravel.fastingapp.ui.courses.click
import tech.torravel.fastingapp.ui.courses.waitUntil
import tech.torravel.fastingapp.ui.courses.node
import tech.torravel.fastingapp.ui.courses.shownView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import tech.torravel.fastingapp.ui.auth.AuthActivity
import tech.torravel.fastingapp.ui.main.closeScreen
import tech.torravel.fastingapp.ui.main.hostMainGraph
import tech.torravel.fastingapp.ui.main.openAuthActivity
import tech.torravel.fastingapp.ui.main.queuePopup

// The popup queue opens the notification prompt as MainActivityEventHandler's kind 4 queues it (a MessageRoute to
// notification_prompt with "arg_prompt_type"): NotificationPromptFragment, injected through its Hilt base, shows the
// prompt for its type, and Allow posts key_notification_prompt with the answer and the type, then leaves.
@RunWith(RobolectricTestRunner::class)
class NotificationPromptFragmentTest {

    private lateinit var controller: ActivityController<AuthActivity>

    @After
    fun close() = closeScreen(controller)

    @Test
    fun allowAnswersThePromptForItsType() {
        controller = openAuthActivity()
        val host = hostMainGraph(controller.get())
        val navController = host.navController
        var result: Bundle? = null
        // Registered before the prompt is queued, so a result the prompt posts to this host's
        // child fragment manager right after Allow is not missed; the activity is the listener's
        // lifecycle owner.
        host.childFragmentManager.setFragmentResultListener("key_notification_prompt", controller.get()) { _, bundle -> result = bundle }

        // The prompt type goes in the arguments under "arg_prompt_type", and the hydration type is
        // what the expected title and the returned type below are checked against.
        val prompt = MessageRoute(R.id.notification_prompt, bundleOf("arg_prompt_type" to NotificationPromptType.HYDRATION), null, Priority.MEDIUM)
        queuePopup(navController, prompt)
        val view = shownView<NotificationPromptFragment>(host, "Notification prompt hydration title")!!

        click(node(view, "Allow")!!)
        // Both conditions are awaited together because the result and the return to the start
        // destination may finish in either order.
        assertEquals(true, waitUntil { result != null && navController.currentDestination?.id == navController.graph.startDestinationId })

        assertEquals(true, result!!.getBoolean("arg_notification_request_status"))
        // Only the untyped getSerializable is used here, and its deprecation warning is suppressed
        // for this single assertion.
        @Suppress("DEPRECATION")
        assertEquals(NotificationPromptType.HYDRATION, result!!.getSerializable("arg_notification_request_prompt"))
    }
}
