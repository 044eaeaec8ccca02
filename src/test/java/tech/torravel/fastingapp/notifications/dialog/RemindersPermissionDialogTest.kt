package tech.torravel.fastingapp.notifications.dialog

import android.os.Looper
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.navigation.fragment.NavHostFragment
import app.di2.AppComponent2
import app.download.Priority
import app.message.MessageRoute
import app.prefs2.CaloriesPreferences
import fasteasy.dailyburn.fastingtracker.R
import kotlinx.coroutines.runBlocking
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
import androidx.test.core.app.ApplicationProvider
import tech.torravel.fastingapp.App
import tech.torravel.fastingapp.ui.main.queuePopup

// The popup queue opens the reminders permission dialog as MainActivityEventHandler's last kind queues it (a
// MessageRoute to reminders_permission_dialog at LOW priority): RemindersPermissionDialog, injected through its Hilt
// base, shows its title in the story theme, and closing it records the popup as shown in the app's preferences.
@RunWith(RobolectricTestRunner::class)
class RemindersPermissionDialogTest {

    private lateinit var controller: ActivityController<AuthActivity>

    @After
    fun close() = closeScreen(controller)

    @Test
    fun closingTheDialogRecordsThePopupAsShown() {
        val app: App = ApplicationProvider.getApplicationContext()
        controller = openAuthActivity()
        val host = hostMainGraph(controller.get())
        val navController = host.navController

        queuePopup(navController, MessageRoute(R.id.reminders_permission_dialog, null, null, Priority.LOW))
        waitFor { titleShown(host) }
        val dialog = host.childFragmentManager.fragments.filterIsInstance<RemindersPermissionDialog>().single()
        val prefs = (app.componentHolder.generatedComponent() as AppComponent2).appPreferences.get() as CaloriesPreferences
        assertEquals(false, runBlocking { prefs.allowRemindersPopUpShown.get() })

        dialog.requireDialog().cancel()
        waitFor { host.childFragmentManager.fragments.none { it is RemindersPermissionDialog } }

        assertEquals(true, runBlocking { prefs.allowRemindersPopUpShown.get() })
        assertEquals(navController.graph.startDestinationId, navController.currentDestination?.id)
    }

    private fun titleShown(host: NavHostFragment): Boolean {
        val dialog = host.childFragmentManager.fragments.filterIsInstance<RemindersPermissionDialog>().singleOrNull()
        val root = (dialog?.view as? ViewGroup)?.getChildAt(0) as? ViewRootForTest ?: return false
        return root.semanticsOwner.getAllSemanticsNodes(true)
            .any { it.config.getOrNull(SemanticsProperties.Text).orEmpty().any { t -> t.text == "Dlg permission reminders title" } }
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
