package tech.torravel.fastingapp.ui.profile.reminders.hydration

import android.content.res.Resources
import android.os.Looper
import android.os.SystemClock
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import androidx.test.core.app.ApplicationProvider
import app.profile.reminders.IntervalPickerDialogFragment
import app.prefs.ext.getValue
import app.prefs.ext.setValue
import fasteasy.dailyburn.fastingtracker.R
import java.time.Duration
import java.time.LocalTime
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle
import kotlinx.coroutines.runBlocking
import tech.torravel.fastingapp.ui.courses.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import tech.torravel.fastingapp.App
import tech.torravel.fastingapp.ui.auth.AuthActivity
import tech.torravel.fastingapp.ui.main.openAuthActivity
import tech.torravel.fitapps_valuepicker.ValuePicker
import timepicker2.TimePickerDialog

// The manifest's App builds the components: a Hilt activity of the app (MainActivity, which hosts the
// screen in the app, waits for MainViewModel's provider) hosts it, its Hilt base is injected through the
// fragment component and ViewModelC gives it HydrationReminderViewModel.
@RunWith(RobolectricTestRunner::class)
class HydrationRemindersFragmentTest {

    private val app: App = ApplicationProvider.getApplicationContext()

    // The stored window is shown (the two times are collected from the store on the main looper, each by its own
    // collector). The end row picks through TimeItemClickListener and app.core2.TimePickerHelper (the app's
    // timepicker2.TimePickerDialog over the activity): the added time is saved as the window's end.
    @Test
    fun showsTheStoredWindowAndSavesThePickedEndTime() {
        runBlocking {
            app.prefManager.startTrackHydrationNotificationTime.setValue(LocalTime.of(7, 30).toSecondOfDay().toLong())
            app.prefManager.endTrackHydrationNotificationTime.setValue(LocalTime.of(21, 0).toSecondOfDay().toLong())
        }
        val (activity, fragment) = open()
        val format = DateTimeFormatter.ofLocalizedTime(FormatStyle.SHORT)
        val shown = { fragment.binding.itemStart.valueText to fragment.binding.itemEnd.valueText }
        waitFor { shown() == (LocalTime.of(7, 30).format(format) to LocalTime.of(21, 0).format(format)) && fragment.viewModel.eveningTime.value == LocalTime.of(21, 0) }
        assertEquals(LocalTime.of(7, 30).format(format), fragment.binding.itemStart.valueText)
        assertEquals(LocalTime.of(21, 0).format(format), fragment.binding.itemEnd.valueText)

        fragment.binding.itemEnd.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        val dialog = activity.supportFragmentManager.fragments.filterIsInstance<TimePickerDialog>().single()
        // The hours (at 9 PM) one row up give 10 PM.
        dragOneRowUp(dialog.requireView().requireViewById(R.id.hours_picker))
        dialog.requireView().requireViewById<View>(R.id.btn_add).performClick()

        val end = { runBlocking { app.prefManager.endTrackHydrationNotificationTime.getValue() } }
        waitFor { end() == LocalTime.of(22, 0).toSecondOfDay().toLong() }
        assertEquals(LocalTime.of(22, 0).toSecondOfDay().toLong(), end())
        assertEquals(LocalTime.of(7, 30).toSecondOfDay().toLong(), runBlocking { app.prefManager.startTrackHydrationNotificationTime.getValue() })
    }

    // The interval row shows the stored interval (3 hours), not the 2-hour default it starts from.
    @Test
    fun showsTheStoredInterval() {
        runBlocking { app.prefManager.intervalTrackHydrationNotificationTime.setValue(LocalTime.of(3, 0).toSecondOfDay().toLong()) }
        val (_, fragment) = open()
        waitFor { fragment.binding.itemInterval.valueText == app.getString(R.string.format_hour, "3.0") }
        assertEquals(app.getString(R.string.format_hour, "3.0"), fragment.binding.itemInterval.valueText)
    }

    // The interval row opens IntervalPickerDialogFragment (RemindersClickListener) at the stored
    // interval; done (ClickDispatcher kind 17) sends its text, which the screen shows and stores as seconds.
    @Test
    fun savesThePickedInterval() {
        runBlocking { app.prefManager.intervalTrackHydrationNotificationTime.setValue(LocalTime.of(3, 0).toSecondOfDay().toLong()) }
        val (activity, fragment) = open()
        waitFor { fragment.viewModel.nightTime.value == LocalTime.of(3, 0) }

        fragment.binding.itemInterval.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        val dialog = activity.supportFragmentManager.fragments.filterIsInstance<IntervalPickerDialogFragment>().single()
        // The picker (at 3.0 hours) one row up gives 3.5 hours.
        dragOneRowUp(dialog.requireView().requireViewById(R.id.interval_picker))
        dialog.requireView().requireViewById<View>(R.id.btn_done).performClick()

        val interval = { runBlocking { app.prefManager.intervalTrackHydrationNotificationTime.getValue() } }
        waitFor { interval() == LocalTime.of(3, 30).toSecondOfDay().toLong() }
        assertEquals(LocalTime.of(3, 30).toSecondOfDay().toLong(), interval())
        assertEquals(app.getString(R.string.format_hour, "3.5"), fragment.binding.itemInterval.valueText)
    }

    // AuthActivity shows no content of its own: the screen goes in its content view.
    private fun open(): Pair<AuthActivity, HydrationRemindersFragment> {
        val activity = openAuthActivity().get()
        val fragment = HydrationRemindersFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        return activity to fragment
    }

    // Drags the picker up by one row (56 dp), as a finger does.
    private fun dragOneRowUp(picker: ValuePicker) {
        val row = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 56f, Resources.getSystem().displayMetrics)
        val time = SystemClock.uptimeMillis()
        listOf(MotionEvent.ACTION_DOWN to 500f, MotionEvent.ACTION_MOVE to 500f - row, MotionEvent.ACTION_UP to 500f - row)
            .forEach { (action, y) -> picker.dispatchTouchEvent(MotionEvent.obtain(time, time, action, 50f, y, 0)) }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    }

    private fun waitFor(done: () -> Boolean) { waitUntil(done = done) }
}
