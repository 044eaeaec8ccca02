package tech.torravel.fastingapp.ui.notification_prompt

import android.os.Bundle
import android.os.Looper
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.core.os.bundleOf
import androidx.navigation.fragment.NavHostFragment
import app.download.Priority
import app.message.MessageRoute
import app.reminder.NotificationPromptType
import fasteasy.dailyburn.fastingtracker.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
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
        host.childFragmentManager.setFragmentResultListener("key_notification_prompt", controller.get()) { _, bundle -> result = bundle }

        val prompt = MessageRoute(R.id.notification_prompt, bundleOf("arg_prompt_type" to NotificationPromptType.HYDRATION), null, Priority.MEDIUM)
        queuePopup(navController, prompt)
        waitFor { nodes(host).any { it.config.getOrNull(SemanticsProperties.Text).orEmpty().any { t -> t.text == "Notification prompt hydration title" } } }

        val allow = nodes(host).first { it.config.getOrNull(SemanticsProperties.Text).orEmpty().any { t -> t.text == "Allow" } }
        generateSequence(allow) { it.parent }.first { it.config.getOrNull(SemanticsActions.OnClick) != null }
            .config[SemanticsActions.OnClick].action!!.invoke()
        waitFor { result != null && navController.currentDestination?.id == navController.graph.startDestinationId }

        assertEquals(true, result!!.getBoolean("arg_notification_request_status"))
        @Suppress("DEPRECATION")
        assertEquals(NotificationPromptType.HYDRATION, result!!.getSerializable("arg_notification_request_prompt"))
    }

    private fun nodes(host: NavHostFragment): List<SemanticsNode> {
        val fragment = host.childFragmentManager.fragments.filterIsInstance<NotificationPromptFragment>().singleOrNull()
        val view = fragment?.view as? ViewGroup ?: return emptyList()
        val root = view.getChildAt(0) as? ViewRootForTest ?: return emptyList()
        return root.semanticsOwner.getAllSemanticsNodes(true)
    }

    private fun waitFor(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertEquals(true, done())
    }
}
