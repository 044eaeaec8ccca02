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

    private val activity by lazy { openAuthActivity().get() }
    private val fragment by lazy {
        WeightInRemindersFragment().also { activity.supportFragmentManager.beginTransaction().add(android.R.id.content, it).commitNow() }
    }

    private fun storedDay() = runBlocking { (activity.application as App).prefManager.weightInDay.get() }

    // Sends what ItemSelectorDialog sends for a tap on an item of a list, then runs the main looper until done().
    private fun pick(key: String, item: String, done: () -> Boolean) {
        activity.supportFragmentManager.setFragmentResult("key_selector_item", bundleOf(key to item))
        val deadline = System.currentTimeMillis() + 60_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    @Test
    fun pickedDayIsStoredForTheWeightReminder() {
        pick("key_weight_in_day", "Friday") { fragment.binding.itemDay.valueText == "friday" }
        assertEquals(DayOfWeek.FRIDAY, storedDay())
        assertEquals("friday", fragment.binding.itemDay.valueText)
    }

    // A tap on "Weekly", then on "Daily", in the frequency list: the reminder is weekly on a stored
    // day, daily with none, and the row shows which.
    @Test
    fun pickedFrequencyIsStoredAndShown() {
        listOf("Weekly", "Daily").forEach { frequency ->
            val daily = frequency == "Daily"
            pick("key_weight_in_frequency", frequency) { fragment.binding.itemFrequency.valueText == frequency && (storedDay() == null) == daily }
            assertEquals(frequency, fragment.binding.itemFrequency.valueText)
            assertEquals(daily, storedDay() == null)
        }
    }
}
