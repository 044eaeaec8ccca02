package tech.torravel.fastingapp.ui.onboarding.zenleto.medications

import android.os.Looper
import fasteasy.dailyburn.fastingtracker.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import tech.torravel.fastingapp.domain.model.enums.Medication
import tech.torravel.fastingapp.ui.onboarding.zenleto.OnboardingActivity
import tech.torravel.fitapps_zenleto.data.model.ScreenDataApiModel
import tech.torravel.fitapps_zenleto.data.model.ZenletoFlowApiModel
import ui.selector.api.SelectorGroupController
import tech.torravel.fastingapp.ui.onboarding.zenleto.openOnboarding

// The manifest's App hosts OnboardingActivity on a flow of ob_medications then ob_water. The real
// MedicationsFragment (multichoice.BaseMultiChoiceFragment) gets selection.SelectionAdapter from
// SwitchLambda kind 3: each tap toggles an option, the whole selection goes to the sign-up state,
// and continue opens the next step.
@RunWith(RobolectricTestRunner::class)
class MedicationsFragmentTest {

    private fun start(): Pair<OnboardingActivity, MedicationsFragment> {
        val activity = openOnboarding(ZenletoFlowApiModel("test_flow", listOf("ob_medications", "ob_water").map { ScreenDataApiModel(it) })).get()
        return activity to activity.navHostFragment!!.childFragmentManager.primaryNavigationFragment as MedicationsFragment
    }

    private fun MedicationsFragment.tap(item: Medication) =
        (controller as SelectorGroupController).groupView().getChildAt(item.ordinal).performClick()

    @Test
    fun severalMedicationsAreStoredAndContinueMovesOn() {
        val (activity, medications) = start()

        medications.tap(Medication.VITAMINES)
        medications.tap(Medication.ANTIBIOTICS)
        medications.binding.btnContinue.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf(Medication.VITAMINES, Medication.ANTIBIOTICS), medications.signUpViewModel.currentState.medications)
        assertEquals(R.id.water, activity.navController.value!!.currentDestination!!.id)
    }

    // "None of the above" excludes the others: picking it drops the medications picked before,
    // and picking a medication afterwards drops it.
    @Test
    fun noneOfTheAboveExcludesTheOthers() {
        val (_, medications) = start()
        val group = (medications.controller as SelectorGroupController).groupView()

        medications.tap(Medication.HORMONES)
        medications.tap(Medication.NO)
        assertEquals(listOf(Medication.NO), medications.signUpViewModel.currentState.medications)
        assertFalse(group.getChildAt(Medication.HORMONES.ordinal).isSelected)

        medications.tap(Medication.VITAMINES)
        assertEquals(listOf(Medication.VITAMINES), medications.signUpViewModel.currentState.medications)
        assertFalse(group.getChildAt(Medication.NO.ordinal).isSelected)
    }
}
