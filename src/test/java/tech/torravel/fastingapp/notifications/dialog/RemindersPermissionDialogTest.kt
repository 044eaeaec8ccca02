/*
 * Drives the dialog through the main nav graph hosted on AuthActivity. queuePopup puts the route
 * on the popup queue, shownView waits for the title text, and the dialog fragment is then taken
 * from the host's child fragment manager. The preference is read before and after the cancel,
 * which shows that closing the dialog writes it, not showing it. The nav controller must end up
 * back on the graph's start destination.
 */
package tech.torravel.fastingapp.notifications.dialog

import app.di2.AppComponent2
import app.download.Priority
import app.message.MessageRoute
import app.prefs2.CaloriesPreferences
import fasteasy.dailyburn.fastingtracker.R
import kotlinx.coroutines.runBlocking
import org.junit.After
import tech.torravel.fastingapp.ui.courses.waitUntil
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
import androidx.test.core.app.ApplicationProvider
import tech.torravel.fastingapp.App
import tech.torravel.fastingapp.ui.main.queuePopup

// The popup queue opens the reminders permission dialog as MainActivityEventHandler's last kind queues it (a
// MessageRoute to reminders_permission_dialog at LOW priority): RemindersPermissionDialog, injected through its Hilt
// base, shows its title in the story theme, and closing it records the popup as shown in the app's preferences.
@RunWith(RobolectricTestRunner::class)
class RemindersPermissionDialogTest {

    /**
     * Set inside the test; closeScreen uses it after each test to take the activity down.
     */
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
        // The !! fails the test at this point if the title never appears.
        shownView<RemindersPermissionDialog>(host, "Dlg permission reminders title")!!
        val dialog = host.childFragmentManager.fragments.filterIsInstance<RemindersPermissionDialog>().single()
        // Uses the preferences instance from the app's generated component rather than a new one,
        // so the test reads the same store the dialog writes to.
        val prefs = (app.componentHolder.generatedComponent() as AppComponent2).appPreferences.get() as CaloriesPreferences
        assertEquals(false, runBlocking { prefs.allowRemindersPopUpShown.get() })

        // Cancelling rather than dismissing follows the path of a user closing the dialog.
        dialog.requireDialog().cancel()
        // waitUntil returns whether the condition came true, so a timeout shows up as a failed
        // assertion.
        assertEquals(true, waitUntil { host.childFragmentManager.fragments.none { it is RemindersPermissionDialog } })

        assertEquals(true, runBlocking { prefs.allowRemindersPopUpShown.get() })
        assertEquals(navController.graph.startDestinationId, navController.currentDestination?.id)
    }
}
