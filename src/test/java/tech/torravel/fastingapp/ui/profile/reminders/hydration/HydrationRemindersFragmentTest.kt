package tech.torravel.fastingapp.ui.profile.reminders.hydration

import android.content.res.Resources
import android.os.Looper
import android.os.SystemClock
import android.provider.Settings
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
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import tech.torravel.fastingapp.App
import tech.torravel.fastingapp.ui.auth.AuthActivity
import tech.torravel.fitapps_valuepicker.ValuePicker
import timepicker2.TimePickerDialog

// The manifest's App builds the components: a Hilt activity of the app (MainActivity, which hosts the
// screen in the app, waits for MainViewModel's provider) hosts it, its Hilt base is injected through the
// fragment component and ViewModelC gives it HydrationReminderViewModel.
@RunWith(RobolectricTestRunner::class)
class HydrationRemindersFragmentTest {

    @Test
    fun showsTheStoredReminderWindow() {
        val app: App = ApplicationProvider.getApplicationContext()
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "test-device")
        runBlocking {
            app.prefManager.startTrackHydrationNotificationTime.setValue(LocalTime.of(7, 30).toSecondOfDay().toLong())
            app.prefManager.endTrackHydrationNotificationTime.setValue(LocalTime.of(21, 0).toSecondOfDay().toLong())
        }
        // AuthActivity shows no content of its own: the screen goes in its content view.
        val activity = Robolectric.buildActivity(AuthActivity::class.java).setup().get()
        val fragment = HydrationRemindersFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()

        // The two times are collected from the store on the main looper, each by its own collector.
        val format = DateTimeFormatter.ofLocalizedTime(FormatStyle.SHORT)
        val deadline = System.currentTimeMillis() + 20_000
        val shown = { fragment.binding.itemStart.valueText to fragment.binding.itemEnd.valueText }
        while (shown() != (LocalTime.of(7, 30).format(format) to LocalTime.of(21, 0).format(format)) && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertEquals(LocalTime.of(7, 30).format(format), fragment.binding.itemStart.valueText)
        assertEquals(LocalTime.of(21, 0).format(format), fragment.binding.itemEnd.valueText)
    }

    // The end row picks through TimeItemClickListener and app.core2.TimePickerHelper (the app's
    // timepicker2.TimePickerDialog over the activity): the added time is saved as the window's end.
    @Test
    fun savesThePickedEndTime() {
        val app: App = ApplicationProvider.getApplicationContext()
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "test-device")
        runBlocking {
            app.prefManager.startTrackHydrationNotificationTime.setValue(LocalTime.of(7, 30).toSecondOfDay().toLong())
            app.prefManager.endTrackHydrationNotificationTime.setValue(LocalTime.of(21, 0).toSecondOfDay().toLong())
        }
        val activity = Robolectric.buildActivity(AuthActivity::class.java).setup().get()
        val fragment = HydrationRemindersFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val loaded = System.currentTimeMillis() + 20_000
        while (fragment.viewModel.eveningTime.value != LocalTime.of(21, 0) && System.currentTimeMillis() < loaded) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }

        fragment.binding.itemEnd.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        val dialog = activity.supportFragmentManager.fragments.filterIsInstance<TimePickerDialog>().single()
        // Dragging the hours (at 9 PM) up by one row (56 dp) gives 10 PM.
        val hours = dialog.requireView().requireViewById<ValuePicker>(R.id.hours_picker)
        val row = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 56f, Resources.getSystem().displayMetrics)
        val time = SystemClock.uptimeMillis()
        listOf(MotionEvent.ACTION_DOWN to 500f, MotionEvent.ACTION_MOVE to 500f - row, MotionEvent.ACTION_UP to 500f - row)
            .forEach { (action, y) -> hours.dispatchTouchEvent(MotionEvent.obtain(time, time, action, 50f, y, 0)) }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        dialog.requireView().requireViewById<View>(R.id.btn_add).performClick()

        val end = { runBlocking { app.prefManager.endTrackHydrationNotificationTime.getValue() } }
        val deadline = System.currentTimeMillis() + 20_000
        while (end() != LocalTime.of(22, 0).toSecondOfDay().toLong() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertEquals(LocalTime.of(22, 0).toSecondOfDay().toLong(), end())
        assertEquals(LocalTime.of(7, 30).toSecondOfDay().toLong(), runBlocking { app.prefManager.startTrackHydrationNotificationTime.getValue() })
    }

    // The interval row opens IntervalPickerDialogFragment (RemindersClickListener) at the stored
    // interval; done (ClickDispatcher kind 17) sends its text, which the screen shows and stores as seconds.
    @Test
    fun savesThePickedInterval() {
        val app: App = ApplicationProvider.getApplicationContext()
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "test-device")
        runBlocking { app.prefManager.intervalTrackHydrationNotificationTime.setValue(LocalTime.of(3, 0).toSecondOfDay().toLong()) }
        val activity = Robolectric.buildActivity(AuthActivity::class.java).setup().get()
        val fragment = HydrationRemindersFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val deadline = System.currentTimeMillis() + 20_000
        while (fragment.viewModel.nightTime.value != LocalTime.of(3, 0) && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }

        fragment.binding.itemInterval.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        val dialog = activity.supportFragmentManager.fragments.filterIsInstance<IntervalPickerDialogFragment>().single()
        // Dragging the picker (at 3.0 hours) up by one row (56 dp) gives 3.5 hours.
        val picker = dialog.requireView().requireViewById<ValuePicker>(R.id.interval_picker)
        val row = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 56f, Resources.getSystem().displayMetrics)
        val time = SystemClock.uptimeMillis()
        listOf(MotionEvent.ACTION_DOWN to 500f, MotionEvent.ACTION_MOVE to 500f - row, MotionEvent.ACTION_UP to 500f - row)
            .forEach { (action, y) -> picker.dispatchTouchEvent(MotionEvent.obtain(time, time, action, 50f, y, 0)) }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        dialog.requireView().requireViewById<View>(R.id.btn_done).performClick()

        val interval = { runBlocking { app.prefManager.intervalTrackHydrationNotificationTime.getValue() } }
        while (interval() != LocalTime.of(3, 30).toSecondOfDay().toLong() && System.currentTimeMillis() < deadline + 5000) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertEquals(LocalTime.of(3, 30).toSecondOfDay().toLong(), interval())
        assertEquals(app.getString(R.string.format_hour, "3.5"), fragment.binding.itemInterval.valueText)
    }
}
