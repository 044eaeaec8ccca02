/*
 * Accepts the licence, builds a fresh user with a computed daily water goal, signs it up, sets the
 * analytics user id and emits the onboarding plan flow, in that order.
 */
package debugmenu

import app.fasting.model.ActivityLevel
import app.hydration2.WaterGoalCalculator
import app.hydration2.WaterGoalInput
import app.meal3.MutableUser
import app.ui.BundlingScreens
import java.math.RoundingMode
import tech.torravel.fastingapp.ui.debug_mode.DebugMenuViewModel

suspend fun debugMenuRecalculateNorms(model: DebugMenuViewModel) {
    model.acceptLicenceInteractor.accept()
    var user = MutableUser()
    // Missing weight, height, age or activity level fall back to 74.0, 168, 25 and
    // MODERATELY_ACTIVE; weight goes through roundToScale with scale 1 and HALF_UP.
    val weight = BloodPressureRegistry.roundToScale(user.weight ?: 74.0, 1, RoundingMode.HALF_UP)
    val height = (user.height ?: 168.0).toInt()
    val age = BundlingScreens.getAge(user) ?: 25
    val activityLevel = user.activityLevel ?: ActivityLevel.MODERATELY_ACTIVE
    val input = WaterGoalInput(weight, activityLevel.hydrationValue, height, age, user.isPregnant(), false)
    val newValue = WaterGoalCalculator.calculateDailyGoal(input)

    user = user.copy(waterGoal = newValue.toDouble())

    val signedUp = model.signUpInteractor.signUp(user)
    // The id comes from the user returned by signUp, not the local copy.
    model.analyticsTracker.setUserId(signedUp.id.toString())

    val flow = model.getPlanOnboardingFlowInteractor.getFlow()
    model.mutableAskDebugMessageEvent.emit(flow)
}
