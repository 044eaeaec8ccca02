/*
 * Saves the personal profile. When weightRef holds a Double, it launches WeightPickerRequest and
 * records the weight at the current time. It then updates the profile and goal, writes a copy of
 * the state back and emits true on saveCompleted as the final step.
 */
package app.personal

import app.utils.AppUtils
import refs.ValueRef
import tech.torravel.fastingapp.ui.profile.personal.PersonalViewModel
import viewmodel.launchRequest
import java.util.HashMap

suspend fun SavePersonalProfile(
    weightRef: ValueRef,
    viewModel: PersonalViewModel,
    userProfile: HashMap<String, Any>
) {
    // A null weight skips the weight steps, but the profile is still saved and completion is still
    // emitted.
    val weight = weightRef.value as Double?
    if (weight != null) {
        viewModel.launchRequest(
            action = { WeightPickerRequest(viewModel) }
        )
        val time = AppUtils.currentDateTime()
        viewModel.weightRepository.addWeight(
            time,
            weight.toFloat()
        )
    }
    viewModel.userProfileUpdater.updateProfileAndGoal(userProfile)
    viewModel.state.update(viewModel.state.value.copy())
    viewModel.saveCompleted.emit(true)
}
