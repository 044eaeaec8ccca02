package tech.torravel.fastingapp.ui.profile.reminders.daily_insights

import android.content.res.Resources
import android.os.Looper
import android.os.SystemClock
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import androidx.test.core.app.ApplicationProvider
import app.prefs.ext.getValue
import app.prefs.ext.setValue
import fasteasy.dailyburn.fastingtracker.R
import java.time.Duration
import java.time.LocalTime
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import tech.torravel.fastingapp.App
import tech.torravel.fitapps_valuepicker.ValuePicker
import timepicker2.TimePickerDialog
import tech.torravel.fastingapp.ui.main.openAuthActivity

// The manifest's App builds the components; a Hilt activity of the app hosts the screen, its Hilt
// base (dailyinsights.BaseInsightsReminderFragment) is injected through the fragment component and
// ViewModelC gives it DailyInsightsReminderViewModel.
@RunWith(RobolectricTestRunner::class)
class DailyInsightsReminderFragmentTest {

    // The stored time is shown (collected from the store on the main looper). The row opens timepicker2.TimePickerDialog (through DailyInsightsReminderClickListener) at the
    // stored time; a drag on its minutes wheel and its add button (app.actions.ClickDispatcher kind 3)
    // send the picked time to the screen, which stores it in seconds of the day and shows it.
    @Test
    fun savesTheTimePickedInThePicker() {
        val app: App = ApplicationProvider.getApplicationContext()
        runBlocking { app.prefManager.dailyInsightsNotificationTime.setValue(LocalTime.of(18, 45).toSecondOfDay().toLong()) }
        val activity = openAuthActivity().get()
        val fragment = DailyInsightsReminderFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val stored = LocalTime.of(18, 45).format(DateTimeFormatter.ofLocalizedTime(FormatStyle.SHORT))
        val loaded = System.currentTimeMillis() + 60_000
        while (fragment.binding.itemTime.valueText != stored && System.currentTimeMillis() < loaded) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertEquals(stored, fragment.binding.itemTime.valueText)

        fragment.binding.itemTime.performClick()
        // The wheels scroll (animated) to the stored time: 6 of 12, 1..11, minute 45, PM.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        val dialog = activity.supportFragmentManager.fragments.filterIsInstance<TimePickerDialog>().single()
        val minutes = dialog.requireView().requireViewById<ValuePicker>(R.id.minutes_picker)
        assertEquals(6, dialog.requireView().requireViewById<ValuePicker>(R.id.hours_picker).selectedItemIndex)
        assertEquals(45, minutes.selectedItemIndex)
        assertEquals(1, dialog.requireView().requireViewById<ValuePicker>(R.id.part_of_time_picker).selectedItemIndex)

        // Dragging the minutes up by two rows (56 dp each) moves them on to 47.
        val row = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 56f, Resources.getSystem().displayMetrics)
        val time = SystemClock.uptimeMillis()
        listOf(MotionEvent.ACTION_DOWN to 500f, MotionEvent.ACTION_MOVE to 500f - 2 * row, MotionEvent.ACTION_UP to 500f - 2 * row)
            .forEach { (action, y) -> minutes.dispatchTouchEvent(MotionEvent.obtain(time, time, action, 50f, y, 0)) }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        dialog.requireView().requireViewById<View>(R.id.btn_add).performClick()

        val expected = LocalTime.of(18, 47)
        val deadline = System.currentTimeMillis() + 60_000
        while (fragment.binding.itemTime.valueText != expected.format(DateTimeFormatter.ofLocalizedTime(FormatStyle.SHORT)) && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertEquals(expected.toSecondOfDay().toLong(), runBlocking { app.prefManager.dailyInsightsNotificationTime.getValue() })
        assertEquals(expected.format(DateTimeFormatter.ofLocalizedTime(FormatStyle.SHORT)), fragment.binding.itemTime.valueText)
    }
}
