/*
 * Keeps the allergy settings in two private lists, the loaded allergies and the user's selection,
 * and every state update rebuilds the screen's rows from them through items(). DEFAULT and RETRY
 * refill both lists from the allergy loader and the user profile. Clicks and CLEAR change only the
 * selection and show save. SAVE writes the names to the profile, flags recipes for reloading and
 * sends the saved and back effects. Errors reaching handleError stop both spinners and are
 * reported through an effect.
 */
package tech.torravel.fastingapp.ui.recipes.settings.allergies

import allergy.AllergiesConfigurationsEvent
import allergy.AllergiesConfigurationsState as AllergiesConfigurationsStateValue
import allergy.AllergyItem
import allergy.OnAllergyClicked
import app.meal3.Allergy
import analytics.AnalyticsTracker
import app.core2.NetworkChecker
import app.allergy.AllergyLoader as LoadAllergiesListInConfigurationsInteractor
import app.recipes.PrefsFlagWriterOnboarding as ShouldUpdateRecipesPropertyInteractor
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
import tech.torravel.fastingapp.ui.recipes.settings.allergies.model.AllergiesAction
import tech.torravel.fastingapp.ui.recipes.settings.allergies.model.AllergiesConfigurationsEffect
import tech.torravel.fastingapp.ui.recipes.settings.allergies.model.AllergiesError

@HiltViewModel
class AllergiesConfigurationsViewModel @Inject constructor(
    private val updateUserInteractor: UpdateUserProfileInteractor,
    private val getUserInteractor: GetUserUniversalInteractor,
    private val shouldUpdateRecipesPropertyInteractor: ShouldUpdateRecipesPropertyInteractor,
    private val loadAllergiesListInConfigurationsInteractor: LoadAllergiesListInConfigurationsInteractor,
    internetConnectionManager: NetworkChecker,
    analyticsTracker: AnalyticsTracker,
    dispatcher: CoroutineDispatcher,
    logger: EventLogger,
) : BaseNetworkViewModel<AllergiesConfigurationsStateValue, AllergiesConfigurationsEvent, AllergiesConfigurationsEffect>(
    internetConnectionManager = internetConnectionManager,
    analyticsTracker = analyticsTracker,
    initialState = AllergiesConfigurationsStateValue.EMPTY,
    dispatcher = dispatcher,
    logger = logger
) {
    /**
     * Every allergy from the last successful load, in loaded order; items() emits one row per
     * entry.
     */
    private val allergiesList: MutableList<Allergy> = mutableListOf()
    /**
     * The subset of allergiesList that is currently chosen, in order of addition; it is what SAVE
     * sends, and entries are matched by equality of Allergy.
     */
    private val selectedAllergiesList: MutableList<Allergy> = mutableListOf()

    init {
        sendEvent(AllergiesConfigurationsEvent.DEFAULT)
    }

    override fun ReducerBase<AllergiesConfigurationsStateValue, AllergiesConfigurationsEvent>.handleError(appError: AppError) {
        val messageRes = if (appError.isNetworkError()) R.string.no_internet_error else R.string.server_error
        // The full-screen error is kept only when nothing has loaded yet; -1 stands for no error,
        // as on a successful load. Example: a network failure on the first load shows
        // no_internet_error on screen and as a toast, while a failure on save with rows present
        // shows only the toast.
        updateState { copy(isLoading = false, isSaveLoading = false, errorMessageResId = if (allergiesList.isEmpty()) messageRes else -1) }
        sendEffect(AllergiesError(messageRes), true)
    }

    override fun ReducerBase<AllergiesConfigurationsStateValue, AllergiesConfigurationsEvent>.setLoading(loading: Boolean) {
        updateState { copy(isLoading = loading) }
    }

    override fun ReducerBase<AllergiesConfigurationsStateValue, AllergiesConfigurationsEvent>.handleEvent() {
        when (val currentEvent = event as AllergiesConfigurationsEvent) {
            // RETRY loads again after a failed load, as DEFAULT does.
            AllergiesConfigurationsEvent.DEFAULT, AllergiesConfigurationsEvent.RETRY -> launch(showLoading = true) {
                val allergies = loadAllergiesListInConfigurationsInteractor.fetchAllergies()
                val user = getUserInteractor.getUserWithPaidStatus()
                // Both lists are cleared only after both calls have returned, so a failing load
                // leaves the previous rows and selection in place.
                allergiesList.clear()
                allergiesList.addAll(allergies)
                selectedAllergiesList.clear()
                // Only allergies in the loaded list can be selected: the user's saved names are matched against it. A
                // null user or list selects nothing.
                selectedAllergiesList.addAll(allergies.filter { it.name in user?.allergies.orEmpty() })
                // Save is hidden because the selection now matches what the profile holds.
                updateState { copy(allergiesList = items(), isSaveVisible = false, errorMessageResId = -1) }
            }

            AllergiesConfigurationsEvent.CLEAR -> {
                selectedAllergiesList.clear()
                // Save is shown even if the selection was already empty.
                updateState { copy(allergiesList = items(), isSaveVisible = true) }
            }

            // Sends the selected allergies' names under the profile's allergens key, in selection order: loaded
            // order first, then the order of clicks. Only after the update returns are the recipes flagged for
            // reloading; then the saved message and back.
            AllergiesConfigurationsEvent.SAVE -> {
                // Set before the launch so the save spinner shows at once; handleError clears it
                // again.
                updateState { copy(isSaveLoading = true) }
                launch {
                    updateUserInteractor.updateProfileAndGoal(hashMapOf(ProfileField.ALLERGIES.apiKey to selectedAllergiesList.map { it.name }))
                    shouldUpdateRecipesPropertyInteractor.write(true)
                    updateState { copy(isSaveVisible = false, isSaveLoading = false) }
                    sendEffect(AllergiesAction.SAVED, true)
                    sendEffect(AllergiesAction.BACK, true)
                }
            }

            is OnAllergyClicked -> {
                val allergy = currentEvent.allergy
                // Toggles the clicked allergy in the current selection
                if (!selectedAllergiesList.remove(allergy)) {
                    selectedAllergiesList.add(allergy)
                }
                updateState { copy(allergiesList = items(), isSaveVisible = true) }
                sendEffect(AllergiesAction.CHANGED, true)
            }
        }
    }

    /** One row per loaded allergy, marked when it is in the selection. */
    private fun items(): List<AllergyItem> = allergiesList.map { AllergyItem(it, it in selectedAllergiesList) }
}
