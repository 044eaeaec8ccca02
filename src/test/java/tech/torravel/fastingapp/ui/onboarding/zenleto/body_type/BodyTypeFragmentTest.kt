/*
 * Opens OnboardingActivity on a three-screen flow, and picks one body type on each of the first
 * two screens by tapping the child at that enum's ordinal. It then checks each fragment's sign-up
 * state and that navigation reached the water screen.
 */
package tech.torravel.fastingapp.ui.onboarding.zenleto.body_type

import android.os.Looper
import app.view.bodytype.BodyType
import fasteasy.dailyburn.fastingtracker.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import tech.torravel.fastingapp.ui.onboarding.zenleto.OnboardingActivity
import tech.torravel.fastingapp.ui.onboarding.zenleto.body_type.actual.CurrentBodyTypeFragment
import tech.torravel.fastingapp.ui.onboarding.zenleto.body_type.target.TargetBodyTypeFragment
import tech.torravel.fitapps_zenleto.data.model.ScreenDataApiModel
import tech.torravel.fitapps_zenleto.data.model.ZenletoFlowApiModel
import ui.selector.SelectorHiltFragment
import ui.selector.api.SelectorGroupController
import tech.torravel.fastingapp.ui.onboarding.zenleto.openOnboarding

// The manifest's App hosts OnboardingActivity on a flow of ob_body_type, ob_target_body_type then
// ob_water. The real CurrentBodyTypeFragment and TargetBodyTypeFragment list BodyTypeProvider's body
// types; a tap stores the pick in the sign-up state and opens the next step.
@RunWith(RobolectricTestRunner::class)
class BodyTypeFragmentTest {

    @Test
    fun currentAndTargetBodyTypesAreStoredAndTheFlowGoesOn() {
        // The flow opens on its first entry, ob_body_type.
        val activity = openOnboarding(ZenletoFlowApiModel("test_flow", listOf("ob_body_type", "ob_target_body_type", "ob_water").map { ScreenDataApiModel(it) })).get()
        // Re-read on every call, because each pick navigates and replaces the primary navigation
        // fragment.
        fun screen() = activity.navHostFragment!!.childFragmentManager.primaryNavigationFragment as SelectorHiltFragment<*>
        // Works only while the selector lists its rows in BodyType ordinal order.
        fun pick(type: BodyType) {
            (screen().controller as SelectorGroupController).groupView().getChildAt(type.ordinal).performClick()
            // Idling runs the posted navigation to the next screen.
            shadowOf(Looper.getMainLooper()).idle()
        }

        // Captured before the pick, since the pick moves the flow to the target screen.
        val current = screen() as CurrentBodyTypeFragment
        pick(BodyType.HEAVY)
        val target = screen() as TargetBodyTypeFragment
        pick(BodyType.SLIM)

        // Each fragment is kept after navigating away, so its own signUpViewModel can still be
        // read.
        assertEquals(BodyType.HEAVY, current.signUpViewModel.currentState.currentBodyType)
        assertEquals(BodyType.SLIM, target.signUpViewModel.currentState.targetBodyType)
        assertEquals(R.id.water, activity.navController.value!!.currentDestination!!.id)
    }
}
