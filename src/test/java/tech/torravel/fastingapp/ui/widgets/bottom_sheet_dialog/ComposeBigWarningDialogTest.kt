package tech.torravel.fastingapp.ui.widgets.bottom_sheet_dialog

import android.os.Bundle
import android.os.Looper
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.navigation.fragment.NavHostFragment
import app.dialog.DialogArguments
import app.message.MessagePopup
import app.message.MessageType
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

// The popup queue opens the big warning as DashboardFragment.showFastingCompletion(needOpenFinish = true) queues it:
// MessagePopup(BIG_COMPOSE_MESSAGE, STOP_FASTING) navigates the main graph's compose_big_waring with its "type"
// argument; ComposeBigWarningDialog (injected through its Hilt base and the fragment component of the manifest's App)
// shows the type's texts, and its left button ("end fast") posts key_click_left_btn_dialog with the type, the result
// the dashboard stops the fast on, and closes the sheet.
@RunWith(RobolectricTestRunner::class)
class ComposeBigWarningDialogTest {

    private lateinit var controller: ActivityController<AuthActivity>

    @After
    fun close() = closeScreen(controller)

    @Test
    fun theEndFastButtonAnswersTheStopFastingWarning() {
        controller = openAuthActivity()
        val host = hostMainGraph(controller.get())
        val navController = host.navController
        var result: Bundle? = null
        host.childFragmentManager.setFragmentResultListener("key_click_left_btn_dialog", controller.get()) { _, bundle -> result = bundle }

        queuePopup(navController, MessagePopup(MessageType.BIG_COMPOSE_MESSAGE, DialogArguments.STOP_FASTING))
        waitFor { navController.currentDestination?.id == R.id.compose_big_waring && nodes(host).isNotEmpty() }
        assertEquals(true, nodes(host).any { it.config.getOrNull(SemanticsProperties.Text).orEmpty().any { t -> t.text == "Dialog end fast title" } })

        val button = nodes(host).first { it.config.getOrNull(SemanticsProperties.Text).orEmpty().any { t -> t.text == "Fasting end fast" } }
        generateSequence(button) { it.parent }.first { it.config.getOrNull(SemanticsActions.OnClick) != null }
            .config[SemanticsActions.OnClick].action!!.invoke()
        waitFor { result != null && host.childFragmentManager.fragments.none { it is ComposeBigWarningDialog } }

        @Suppress("DEPRECATION")
        assertEquals(DialogArguments.STOP_FASTING, result!!.getSerializable("key_type"))
        assertEquals(navController.graph.startDestinationId, navController.currentDestination?.id)
    }

    private fun nodes(host: NavHostFragment): List<SemanticsNode> {
        val dialog = host.childFragmentManager.fragments.filterIsInstance<ComposeBigWarningDialog>().singleOrNull()
        val view = dialog?.view as? ViewGroup ?: return emptyList()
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
