package debugmenu

import android.app.Application
import android.app.DatePickerDialog
import android.content.DialogInterface
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import app.debugmenu.closeUnlockedDebugMenu
import app.debugmenu.openWithUnlockedDebugMenu
import app.debugmenu.sendDebugCommand
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import tech.torravel.fastingapp.ui.debug_mode.DebugMenuViewModel
import tech.torravel.fastingapp.ui.onboarding.zenleto.OnboardingActivity
import tech.torravel.fastingapp.ui.main.printUncaughtExceptions
import app.debugmenu.waitForMenu

// Debug menu's steps section through the manifest's App: its "Pick date" (here sent as the debug command
// steps/pick_date) emits the held date; DebugMenuInitializer shows showDatePicker's DatePickerDialog on it, and the
// picked day becomes the date of the section's Date and Steps rows (DebugMenuViewModel.updateDate).
@RunWith(RobolectricTestRunner::class)
class ShowDatePickerTest {

    private val app: Application = ApplicationProvider.getApplicationContext()
    private lateinit var controller: ActivityController<OnboardingActivity>

    init { printUncaughtExceptions() }

    @After
    fun reset() = closeUnlockedDebugMenu(controller)

    @Test
    fun pickDateSetsTheStepsRowsDateToThePickedDay() {
        controller = openWithUnlockedDebugMenu(app)
        val viewModel = ViewModelProvider(controller.get())[DebugMenuViewModel::class.java]

        sendDebugCommand(app, "steps/pick_date")
        waitForMenu { ShadowDialog.getLatestDialog() is DatePickerDialog }
        val picker = ShadowDialog.getLatestDialog() as DatePickerDialog
        // The picker opens on the held date (today); another day is picked and confirmed.
        assertEquals(viewModel.todayDateState.value.dayOfMonth, picker.datePicker.dayOfMonth)
        val picked = viewModel.todayDateState.value.minusDays(3)
        picker.updateDate(picked.year, picked.monthValue - 1, picked.dayOfMonth)
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()

        waitForMenu { viewModel.getDateAndCount().value.first == picked }
        assertEquals(picked, viewModel.getDateAndCount().value.first)
        assertEquals(picked, viewModel.todayDateState.value)
    }
}
