package tech.torravel.fastingapp.ui.widgets.bottom_sheet_dialog

import android.os.Bundle
import app.dialog.DialogArguments
import app.message.MessagePopup
import app.message.MessageType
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
        val view = shownView<ComposeBigWarningDialog>(host, "Dialog end fast title")!!
        assertEquals(R.id.compose_big_waring, navController.currentDestination?.id)

        click(node(view, "Fasting end fast")!!)
        assertEquals(true, waitUntil { result != null && host.childFragmentManager.fragments.none { it is ComposeBigWarningDialog } })

        @Suppress("DEPRECATION")
        assertEquals(DialogArguments.STOP_FASTING, result!!.getSerializable("key_type"))
        assertEquals(navController.graph.startDestinationId, navController.currentDestination?.id)
    }
}
