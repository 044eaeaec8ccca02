/*
 * Checks the picker plans that the age, step-goal and weight fields give to the value picker, and
 * how computeValue turns picked wheel values back into a stored number. Step goal and age are
 * built directly. Weight comes from UserFieldFactory with the imperial system, so its plan is in
 * pounds while computeValue returns kilograms.
 */
package app.profile2

import android.app.Activity
import android.app.Application
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.fasting.model.ProfileField
import app.ui.picker.ValuePickerData
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import units.UnitSystem

// Personal data: the age and step-goal fields give their picker ranges and read the picked value back.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class UserFieldPickerTest {

    private val context: Context = ApplicationProvider.getApplicationContext()

    @Test
    fun stepGoalPicksFrom1000To30000InStepsOf500() {
        val field = StepGoalField(context, 7000)
        val plan = field.getPlan()
        // Compares the whole plan at once; the assertions after it name the fields that matter
        // here.
        assertEquals(ValuePickerData(1000, 30000, 500, 7000, 0, 0, 224), plan)
        assertEquals(1000, plan.wMinValue)
        assertEquals(30000, plan.wMaxValue)
        assertEquals(500, plan.wStep)
        assertEquals(7000, plan.wCurrentValue)
        // Only the first wheel counts.
        assertEquals(8500.0, field.computeValue(8500, 3), 0.0)
    }

    @Test
    fun agePicksFrom4To100StartingAtTheStoredAge() {
        val field = AgeField(context, 35)
        val plan = field.getPlan()
        assertEquals(4, plan.wMinValue)
        assertEquals(100, plan.wMaxValue)
        assertEquals(1, plan.wStep)
        assertEquals(35, plan.wCurrentValue)
        // The first wheel's value comes back unchanged, as a Double.
        assertEquals(35.0, field.computeValue(35, 0), 0.0)
        // For age, the label and the unit are the same text.
        assertEquals(field.getLabel(), field.getUnit())
    }

    @Test
    fun weightFieldPicksPoundsForAnImperialUserAndGivesKilogramsBack() {
        // buildActivity(...).get() returns the instance without running its lifecycle, which is
        // enough for the factory.
        val activity = Robolectric.buildActivity(Activity::class.java).get()
        val field = UserFieldFactory(activity).createField(ProfileField.WEIGHT, UnitSystem.IMPERIAL, 70.0)
        val plan = field.getPlan()
        assertEquals(66, plan.wMinValue)
        assertEquals(331, plan.wMaxValue)
        // 70 kg is 154.3 lb: whole pounds on the first wheel, tenths on the second.
        assertEquals(154, plan.wCurrentValue)
        assertEquals(3, plan.fCurrentValue)
        // A tolerance of 0.05 is needed because 154.3 lb is about 69.99 kg, not exactly 70.
        assertEquals(70.0, field.computeValue(154, 3), 0.05)
    }
}
