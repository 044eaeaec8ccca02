/*
 * Keeps the diet setting in two places: dietType holds the diet last read from or saved to the
 * profile, while the selected row in state.dietList holds the user's pending choice. DEFAULT reads
 * the profile. Clicks only move the selection and show save when it differs from dietType, and
 * CLEAR returns to dietType. SAVE writes the choice and flags recipes for reloading only if the
 * diet changed. Errors become a toast effect with no state change.
 */
package tech.torravel.fastingapp.ui.recipes.settings.diet

import analytics.AnalyticsTracker
import app.fasting.model.Diet
import app.core2.NetworkChecker
import app.recipes.PrefsFlagWriterOnboarding as ShouldUpdateRecipesPropertyInteractor
import app.diet.selection.DietConfigurationState as DietConfigurationsStateValue
import app.diet.selection.DietConfigurationsEvent
import app.diet.selection.DietItem
import app.diet.selection.OnDietClicked
import app.fasting.model.ProfileField
import app.state4.EventLogger
import app.state4.ReducerBase
import app.ui.compose2.BaseNetworkViewModel
import errors.AppError
import app.user2.GetUserWithPaidStatusInteractor as GetUserUniversalInteractor
import app.user2.UserProfileUpdater as UpdateUserProfileInteractor
import kotlinx.coroutines.CoroutineDispatcher
import dagger.hilt.android.lifecycle.HiltViewModel
import fasteasy.dailyburn.fastingtracker.R
import javax.inject.Inject
import kotlinx.coroutines.flow.first

@HiltViewModel
class DietConfigurationsViewModel @Inject constructor(
    private val updateUserInteractor: UpdateUserProfileInteractor,
    private val getUserInteractor: GetUserUniversalInteractor,
    private val shouldUpdateRecipesPropertyInteractor: ShouldUpdateRecipesPropertyInteractor,
    internetConnectionManager: NetworkChecker,
    analyticsTracker: AnalyticsTracker,
    dispatcher: CoroutineDispatcher,
    logger: EventLogger,
) : BaseNetworkViewModel<DietConfigurationsStateValue, DietConfigurationsEvent, DietConfigurationsEffect>(
    internetConnectionManager = internetConnectionManager,
    analyticsTracker = analyticsTracker,
    initialState = DietConfigurationsStateValue.EMPTY,
    dispatcher = dispatcher,
    logger = logger
) {
    /**
     * The diet stored in the profile; CLEAR, SAVE and OnDietClicked compare against or restore it.
     */
    private var dietType: Diet = Diet.STANDART

    init {
        sendEvent(DietConfigurationsEvent.DEFAULT)
    }

    override fun ReducerBase<DietConfigurationsStateValue, DietConfigurationsEvent>.handleError(appError: AppError) {
        val messageRes = if (appError.isNetworkError()) R.string.no_internet_error else R.string.server_error
        sendEffect(DietConfigurationsEffect.ShowError(messageRes), true)
    }

    override fun ReducerBase<DietConfigurationsStateValue, DietConfigurationsEvent>.setLoading(loading: Boolean) {
        updateState { copy(isLoading = loading) }
    }

    override fun ReducerBase<DietConfigurationsStateValue, DietConfigurationsEvent>.handleEvent() {
        when (val currentEvent = event as DietConfigurationsEvent) {
            DietConfigurationsEvent.DEFAULT -> launch {
                // A null user ends the load with the state unchanged.
                val user = getUserInteractor.getUserWithPaidStatus() ?: return@launch
                // The profile's diet is matched by apiKey; a missing or unknown key falls back to
                // STANDART.
                dietType = Diet.entries.find { it.apiKey == user.diet } ?: Diet.STANDART
                updateState { copy(dietList = dietItems(dietType), isSaveVisible = false) }
            }

            DietConfigurationsEvent.CLEAR -> launch {
                updateState { copy(dietList = dietItems(dietType), isSaveVisible = false) }
            }

            DietConfigurationsEvent.SAVE -> launch(showLoading = true) {
                // dietItems marks exactly one row, so any list it built yields one selected diet.
                val selectedDiet = state.dietList.first { it.isSelected }.type
                updateUserInteractor.updateProfileAndGoal(hashMapOf(ProfileField.DIET.apiKey to selectedDiet.apiKey))
                // Flags recipes for reloading only on a real change: for example, a saved STANDART
                // with another diet selected gives true. dietType is updated only after this line,
                // so the comparison uses the old value.
                shouldUpdateRecipesPropertyInteractor.write(selectedDiet != dietType)
                dietType = selectedDiet
                updateState { copy(isSaveVisible = false) }
                sendEffect(DietConfigurationsEffect.Saved, true)
            }

            is OnDietClicked -> {
                val diet = currentEvent.dietType
                updateState {
                    // Save shows only while the clicked diet differs from the saved one, so
                    // clicking back to the saved diet hides it again.
                    copy(dietList = dietItems(diet), isSaveVisible = diet != dietType)
                }
            }
        }
    }

    /** One row per diet, in declaration order; only [selected] is selected. */
    private fun dietItems(selected: Diet): List<DietItem> = Diet.entries.map { DietItem(it, it == selected) }
}
