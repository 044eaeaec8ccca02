package tech.torravel.fastingapp.ui.onboarding.zenleto.occasion

import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import app.fasting.model.Occasion
import app.pedometer.util.today
import fasteasy.dailyburn.fastingtracker.R
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import tech.torravel.fastingapp.ui.onboarding.zenleto.OnboardingActivity
import tech.torravel.fitapps_valuepicker.ValuePicker
import tech.torravel.fitapps_zenleto.data.model.ScreenDataApiModel
import tech.torravel.fitapps_zenleto.data.model.ZenletoFlowApiModel
import ui.selector.api.SelectorGroupController
import tech.torravel.fastingapp.ui.onboarding.zenleto.openOnboarding

// The manifest's App hosts OnboardingActivity on a flow of ob_occasion then ob_water; ViewModelC
// gives the activity's OccasionViewModel (SwitchingProvider 138), which the occasion steps share.
// The real OccasionFragment stores the picked occasion; "no" moves the flow on, any other opens the
// date step, RenteRenFragment, whose DatePickerView shows the view model's date.
@RunWith(RobolectricTestRunner::class)
class OccasionFragmentTest {

    private fun start(steps: List<String> = listOf("ob_occasion", "ob_water")): OnboardingActivity {
        val activity = openOnboarding(ZenletoFlowApiModel("test_flow", steps.map { ScreenDataApiModel(it) })).get()
        return activity
    }

    private fun OnboardingActivity.pick(occasion: Occasion) {
        val screen = navHostFragment!!.childFragmentManager.primaryNavigationFragment as OccasionFragment
        (screen.controller as SelectorGroupController).groupView().getChildAt(occasion.ordinal).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun OnboardingActivity.currentId() = navController.value!!.currentDestination!!.id

    @Test
    fun noOccasionSkipsTheDateStep() {
        val activity = start()

        activity.pick(Occasion.NO)

        assertEquals(Occasion.NO, ViewModelProvider(activity)[OccasionViewModel::class.java].occasion.value)
        assertEquals(R.id.water, activity.currentId())
    }

    // Continue on the date step stores the date the pickers show (here with a year later than the
    // default's, three months from today) before the flow moves on.
    @Test
    fun anOccasionAsksForItsDate() {
        val activity = start()
        activity.pick(Occasion.WEDDING)
        assertEquals(R.id.occasion_date, activity.currentId())
        val dateStep = activity.navHostFragment!!.childFragmentManager.primaryNavigationFragment as RenteRenFragment
        val picker = dateStep.binding.datePickerView
        val year = today().plusMonths(3).year + 1

        // The pickers scroll to the shown date in animations of up to 3 s.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        picker.findViewById<ValuePicker>(R.id.picker_year)!!.scrollToIndex(year - today().year, false)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        dateStep.binding.btnContinue.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        val occasion = ViewModelProvider(activity)[OccasionViewModel::class.java]
        assertEquals(Occasion.WEDDING, occasion.occasion.value)
        assertEquals(year, occasion.date.value.year)
        assertEquals(picker.selectedDate, occasion.date.value)
        assertEquals(R.id.water, activity.currentId())
    }

    // In a later year every month is offered: the month wheel's last entry is December, which Continue stores.
    @Test
    fun theLastMonthOfALaterYearIsDecember() {
        val activity = start()
        activity.pick(Occasion.WEDDING)
        val dateStep = activity.navHostFragment!!.childFragmentManager.primaryNavigationFragment as RenteRenFragment
        val picker = dateStep.binding.datePickerView
        val year = today().plusMonths(3).year + 1

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        picker.findViewById<ValuePicker>(R.id.picker_year)!!.scrollToIndex(year - today().year, false)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        val months = picker.findViewById<ValuePicker>(R.id.picker_month)!!
        months.scrollToIndex(months.adapter!!.items.size - 1, false)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        dateStep.binding.btnContinue.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        val date = ViewModelProvider(activity)[OccasionViewModel::class.java].date.value
        assertEquals(year, date.year)
        assertEquals(12, date.monthValue)
    }

    // The result step (OccasionResultFragment) computes the plan from the sign-up answers (none
    // here: 74 kg down to 70 kg) through OccasionPlanLoader and WeightPlanner, shows its final
    // weight and date, and lets the user go on after 2 s.
    @Test
    fun theResultShowsThePlanAndLetsTheUserOnAfterAPause() {
        val activity = start(listOf("ob_occasion_result", "ob_water"))
        val result = activity.navHostFragment!!.childFragmentManager.primaryNavigationFragment as OccasionResultFragment
        assertFalse(result.binding.btnContinue.isEnabled)

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        val plan = ViewModelProvider(activity)[OccasionViewModel::class.java].result.value!!
        assertEquals(70.0, plan.targetWeight, 0.0)
        assertTrue(result.binding.tvFinaleDate.text.contains("Kg 70.0"))
        result.binding.btnContinue.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(R.id.water, activity.currentId())
    }
}
