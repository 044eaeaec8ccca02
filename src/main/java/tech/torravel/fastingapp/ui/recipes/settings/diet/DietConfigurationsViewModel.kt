package tech.torravel.fastingapp.ui.recipes.settings.diet

import analytics.AnalyticsTracker
import app.fasting.model.Diet
import app.core2.NetworkChecker
import app.recipes.ShouldUpdateRecipesPropertyInteractor
import app.state4.EventLogger
import app.state4.ReducerBase
import app.ui.compose2.BaseNetworkViewModel
import errors.AppError
import app.user.GetUserUniversalInteractor
import app.user.UpdateUserProfileInteractor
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
) : BaseNetworkViewModel<DietConfigurationsStateValue, DietConfigurationsEvent>(
    internetConnectionManager = internetConnectionManager,
    analyticsTracker = analyticsTracker,
    initialState = DietConfigurationsStateValue.EMPTY,
    dispatcher = dispatcher,
    logger = logger
) {
    /**
     * The last saved diet, used as the baseline for hasChanges and for the recipes refresh flag.
     * It is STANDART when the user has none.
     */
    private var dietType: Diet = Diet.STANDART

    init {
        dispatchEvent(DietConfigurationsEvent.DEFAULT)
    }

    override fun ReducerBase.handleError(appError: AppError) {
        val messageRes = if (isNetworkError(appError)) R.string.no_internet_error else R.string.server_error
        // Errors go out as a one-off effect with a message, not as state.
        sendEffect(DietConfigurationsEffect.ShowError(messageRes), true)
    }

    override fun ReducerBase.setLoading(loading: Boolean) {
        updateState { copy(isLoading = loading) }
    }

    override fun ReducerBase.handleEvent() {
        when (val currentEvent = event as DietConfigurationsEvent) {
            DietConfigurationsEvent.DEFAULT -> launchContent {
                val user = getUserInteractor.invokeFlow().first()
                dietType = user.diet ?: Diet.STANDART
                updateState { copy(selectedDiet = dietType, hasChanges = false) }
            }

            // Reverts to the saved diet instead of emptying the selection, so nothing is left
            // unsaved.
            DietConfigurationsEvent.CLEAR -> launchContent {
                updateState { copy(selectedDiet = dietType, hasChanges = false) }
            }

            DietConfigurationsEvent.SAVE -> launchContent(useLoader = true) {
                val selectedDiet = currentState.selectedDiet
                val user = getUserInteractor.invokeFlow().first()
                updateUserInteractor.update(user.copy(diet = selectedDiet))
                // Recipes are flagged for refresh only when the diet differs from the saved one.
                // Saving the same diet again writes false.
                shouldUpdateRecipesPropertyInteractor.saveProperty(selectedDiet != dietType)
                // This runs only after update returns. If update throws, the baseline and
                // hasChanges keep their old values.
                dietType = selectedDiet
                updateState { copy(hasChanges = false) }
            }

            is DietConfigurationsEvent.OnDietClicked -> {
                val diet = currentEvent.diet
                updateState {
                    // Choosing the saved diet again clears hasChanges.
                    copy(selectedDiet = diet, hasChanges = diet != dietType)
                }
            }
        }
    }
}
