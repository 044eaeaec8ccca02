package tech.torravel.fastingapp.ui.recipes.settings.allergies

import app.meal3.Allergy
import analytics.AnalyticsTracker
import app.core2.NetworkChecker
import app.recipes.LoadAllergiesListInConfigurationsInteractor
import app.recipes.ShouldUpdateRecipesPropertyInteractor
import app.state4.EventLogger
import app.state4.ReducerBase
import app.ui.compose2.BaseNetworkViewModel
import errors.AppError
import app.user.GetUserUniversalInteractor
import app.user.UpdateUserProfileInteractor
import kotlinx.coroutines.CoroutineDispatcher
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.first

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
) : BaseNetworkViewModel<AllergiesConfigurationsStateValue, AllergiesConfigurationsEvent>(
    internetConnectionManager = internetConnectionManager,
    analyticsTracker = analyticsTracker,
    initialState = AllergiesConfigurationsStateValue.EMPTY,
    dispatcher = dispatcher,
    logger = logger
) {
    /**
     * Working copies of the loaded list and the current selection. State always receives toList()
     * snapshots, so it never shares these mutable lists.
     */
    private val allergiesList: MutableList<Allergy> = mutableListOf()
    private val selectedAllergiesList: MutableList<Allergy> = mutableListOf()

    /**
     * Loads as soon as the view model is created. The fragment dispatches DEFAULT again when its
     * content is composed.
     */
    init {
        dispatchEvent(AllergiesConfigurationsEvent.DEFAULT)
    }

    override fun ReducerBase.handleError(appError: AppError) {
        updateState { copy(isLoading = false, error = appError) }
    }

    override fun ReducerBase.setLoading(loading: Boolean) {
        updateState { copy(isLoading = loading) }
    }

    override fun ReducerBase.handleEvent() {
        when (val currentEvent = event as AllergiesConfigurationsEvent) {
            AllergiesConfigurationsEvent.DEFAULT -> launchContent(useLoader = true) {
                // first() takes only the current user, so later profile emissions don't re-run
                // this load.
                val user = getUserInteractor.invokeFlow().first()
                val allergies = loadAllergiesListInConfigurationsInteractor.invoke(user)
                allergiesList.clear()
                allergiesList.addAll(allergies)
                selectedAllergiesList.clear()
                // Only allergies in the loaded list can be selected. With saved ids [1, 5] and
                // loaded ids 1, 2 and 3, the selection is {1}, and a later SAVE writes [1]. A null
                // user list selects nothing.
                selectedAllergiesList.addAll(allergies.filter { it.allergyId in user.allergies.orEmpty() })
                setState {
                    copy(
                        allergies = allergiesList.toList(),
                        selectedAllergies = selectedAllergiesList.toList(),
                        hasChanges = false
                    )
                }
            }

            // Empties only the local selection. The profile changes only on SAVE.
            AllergiesConfigurationsEvent.CLEAR -> launchContent {
                selectedAllergiesList.clear()
                updateState { copy(selectedAllergies = emptyList(), hasChanges = true) }
            }

            // Reads a fresh user and replaces only its allergies. Ids are written in selection
            // order: loaded order first, then the order of clicks.
            AllergiesConfigurationsEvent.SAVE -> launchRequest(
                request = {
                    val user = getUserInteractor.invokeFlow().first()
                    updateUserInteractor.update(user.copy(allergies = selectedAllergiesList.map { it.allergyId }))
                },
                onSuccess = {
                    shouldUpdateRecipesPropertyInteractor.saveProperty(true)
                    updateState { copy(hasChanges = false) }
                },
                onError = {
                    updateState { copy(isLoading = false) }
                }
            )

            AllergiesConfigurationsEvent.RETRY -> launchContent(useLoader = true) {
                val user = getUserInteractor.invokeFlow().first()
                val allergies = loadAllergiesListInConfigurationsInteractor.invoke(user)
                allergiesList.clear()
                allergiesList.addAll(allergies)
                selectedAllergiesList.clear()
                selectedAllergiesList.addAll(allergies.filter { it.allergyId in user.allergies.orEmpty() })
                setState {
                    copy(
                        allergies = allergiesList.toList(),
                        selectedAllergies = selectedAllergiesList.toList(),
                        hasChanges = false
                    )
                }
            }

            is AllergiesConfigurationsEvent.OnAllergyClicked -> {
                val allergy = currentEvent.allergy
                updateState {
                    // Toggles the clicked allergy in the current selection
                    if (!selectedAllergiesList.remove(allergy)) {
                        selectedAllergiesList.add(allergy)
                    }
                    copy(selectedAllergies = selectedAllergiesList.toList(), hasChanges = true)
                }
            }
        }
    }
}
