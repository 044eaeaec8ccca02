package tech.torravel.fastingapp.ui.profile.reminders.weight_in

import android.os.Looper
import androidx.core.os.bundleOf
import java.time.DayOfWeek
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import tech.torravel.fastingapp.App
import tech.torravel.fastingapp.ui.auth.AuthActivity
import tech.torravel.fastingapp.ui.main.openAuthActivity

// The manifest's App builds the components; a Hilt activity of the app hosts the screen (its Hilt
// base weightin.ReminderBaseFragment, WeightInReminderViewModel from ViewModelC). The day picker's
// result is stored as the one weekday the weight reminder (WeightNotificationStrategy) reads, and
// shown back on the day row.
@RunWith(RobolectricTestRunner::class)
class WeightInRemindersFragmentTest {

    @Test
    fun pickedDayIsStoredForTheWeightReminder() {
        val activity = openAuthActivity().get()
        val app = activity.application as App
        val fragment = WeightInRemindersFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()

        // What ItemSelectorDialog sends for a tap on "Friday" in the day list.
        activity.supportFragmentManager.setFragmentResult("key_selector_item", bundleOf("key_weight_in_day" to "Friday"))

        val deadline = System.currentTimeMillis() + 60_000
        while (fragment.binding.itemDay.valueText != "friday" && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertEquals(DayOfWeek.FRIDAY, runBlocking { app.prefManager.weightInDay.get() })
        assertEquals("friday", fragment.binding.itemDay.valueText)
    }
}
