/*
 * Drives a paged recipe list for one selected meal type, with every event passing through
 * handleEvent, which updates state through the base reducer and launches work. On Init it picks a
 * meal type from the time of day and feeds the state's meal type back in as MealTypeChanged
 * events, so a change of meal type resets to page 1 and starts a load. loadRecipes shares the page
 * counter and a single loadJob, cancelling the previous load before starting the next. Save and
 * unsave calls only fire their interactors; their outcomes come back through the update flow as
 * OnRecipeSaveUpdate events, which patch the state and report failures to analytics.
 */
package tech.torravel.fastingapp.ui.meal_plan.recipes

import analytics.AnalyticsTracker
import retrofit2.HttpException
import dagger.hilt.android.lifecycle.HiltViewModel
import errors.AppError
import app.analytics5.ZenletoUnlockGate
import java.time.LocalTime
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import app.state4.EventLogger
import app.state4.ReducerBase
import androidx.lifecycle.viewModelScope
import app.analytics5.AnalyticsEvent2
import app.fasting.events.ShowNoConnectionErrorMessage
import app.fasting.events.ShowServerErrorMessage
import mealplan.MoveToDetails
import mealplan.OnMealTypeSelected
import mealplan.OnRecipeSaveUpdate
import app.core2.NetworkChecker
import app.recipe2.RecipeMealType
import app.recipe2.Failure
import app.state4.Effect as RecipeListEffect
import mealplan.RecipeListEvent
import mealplan.RecipeListState
import app.recipes.PrefsFlagWriterOnboarding
import app.recipes.RecipePageLoader
import app.recipes.RecipeSaveCommandAlt
import app.recipes.SaveRecipeCommand
import app.recipes.UnsaveRecipeStateHolder
import app.ui5.AppUtils
import app.pedometer.util.currentTime
import app.ui.compose2.BaseNetworkViewModel

@HiltViewModel
class RecipeListViewModel @Inject constructor(
    private val freemiumManager: ZenletoUnlockGate,
    private val getRecipesByMealTypeInteractor: RecipePageLoader,
    private val shouldUpdateRecipesPropertyInteractor: PrefsFlagWriterOnboarding,
    private val saveRecipeInteractor: SaveRecipeCommand,
    private val unsaveRecipeInteractor: RecipeSaveCommandAlt,
    private val getRecipeUpdateFlowInteractor: UnsaveRecipeStateHolder,
    internetConnectionManager: NetworkChecker,
    analyticsTracker: AnalyticsTracker,
    logger: EventLogger,
) : BaseNetworkViewModel<RecipeListState, RecipeListEvent, RecipeListEffect>(
    internetConnectionManager = internetConnectionManager,
    analyticsTracker = analyticsTracker,
    initialState = RecipeListState.initial,
    logger = logger,
) {
    /**
     * The one page load in flight; loadRecipes cancels it before starting another, so an older
     * request for a previous meal type or page does not keep running alongside the new one.
     */
    private var loadJob: Job? = null

    /**
     * Mirrors state.mealType, started eagerly with null; as a StateFlow it emits only when the
     * value actually changes, so selecting the meal type already shown does not reload.
     */
    private val mealTypeFlow: StateFlow<RecipeMealType?> =
        state.map { it.mealType }.stateIn(viewModelScope, SharingStarted.Eagerly, null)

    /**
     * 1-based number of the last requested page, reset to 1 on meal type change, retry and a
     * resume that needs refreshing, and raised by one for pagination.
     */
    private var page = 1

    init {
        // Dispatched once per ViewModel instance; it sets up all collectors and the first meal
        // type.
        sendEvent(RecipeListEvent.Init)
    }

    /**
     * The page field is read inside the coroutine, so the load uses the page value current when it
     * runs.
     */
    private fun ReducerBase<RecipeListState, RecipeListEvent>.loadRecipes() {
        loadJob?.cancel()
        loadJob =
            launch(showLoading = true) {
                // The meal type is null until Init sets one, and there is nothing to load before
                // then.
                val mealType = state.mealType ?: return@launch
                // The second value of the result is dropped; addRecipes gets the page number
                // together with the recipes.
                val (recipes, _) = getRecipesByMealTypeInteractor.loadRecipePage(mealType, page)
                updateState { addRecipes(recipes, page) }
            }
    }

    /**
     * Both branches show the same message and differ only in the analytics value: a network error
     * sends SCREEN_ERROR (0), while an HttpException with code 500 sends 500.
     */
    override fun ReducerBase<RecipeListState, RecipeListEvent>.handleError(appError: AppError) {
        if (appError.isNetworkError()) {
            updateState { copy(errorMessageResId = appError.getErrorMessageRes()) }
            analyticsTracker.trackEvent(
                RECIPES_SCREEN_ERROR_EVENT,
                mapOf(EVENT_PARAM_ERROR to RecipeListErrorType.SCREEN_ERROR),
            )
        } else {
            updateState { copy(errorMessageResId = appError.getErrorMessageRes()) }
            // An HttpException reports its own code. Any other non-network error reports
            // SERVER_ERROR (1).
            val errorCode = (appError.throwable as? HttpException)?.code() ?: RecipeListErrorType.SERVER_ERROR
            analyticsTracker.trackEvent(
                RECIPES_SCREEN_ERROR_EVENT,
                mapOf(EVENT_PARAM_ERROR to errorCode),
            )
        }
    }

    override fun ReducerBase<RecipeListState, RecipeListEvent>.handleEvent() {
        when (val event = event) {
            RecipeListEvent.Init -> {
                // The meal type set at the end of this branch comes back through here as a
                // MealTypeChanged event, and that event starts the first load.
                collectIntents({ RecipeListEvent.MealTypeChanged(it) }, mealTypeFlow)
                collectIntents({ OnRecipeSaveUpdate(it) }, getRecipeUpdateFlowInteractor())
                launch {
                    // Keeps isPremium in state in step with every value the premium flow emits.
                    freemiumManager.premiumStatus.collect { isPremium -> updateState { copy(isPremium = isPremium) } }
                }

                // The initially selected meal type depends on the time of day
                val currentTime = app.pedometer.util.currentTime()
                val breakfastStart = LocalTime.of(6, 0)
                val lunchStart = LocalTime.of(12, 0)
                val dinnerStart = LocalTime.of(18, 0)

                // Start times are inclusive through the equality checks and end times exclusive:
                // 06:00 and 11:59 give BREAKFAST, 12:00 gives LUNCH, while 18:00 and 05:59 both
                // fall through to DINNER.
                val mealType =
                    when {
                        (AppUtils.isAfter(currentTime, breakfastStart) || currentTime == breakfastStart) &&
                            AppUtils.isBefore(currentTime, lunchStart) -> RecipeMealType.BREAKFAST

                        (AppUtils.isAfter(currentTime, lunchStart) || currentTime == lunchStart) &&
                            AppUtils.isBefore(currentTime, dinnerStart) -> RecipeMealType.LUNCH

                        else -> RecipeMealType.DINNER
                    }

                // MID_MORNING_SNACK is the only type kept out of the selectable list.
                updateState { copy(mealType = mealType, mealTypesList = RecipeMealType.entries.filter { it != RecipeMealType.MID_MORNING_SNACK }) }
            }

            is RecipeListEvent.MealTypeChanged -> {
                // A new meal type starts again from the first page.
                page = 1
                loadRecipes()
            }

            is OnRecipeSaveUpdate -> {
                val update = event.status
                // Every status is applied to state, failures included; a failure also shows a
                // message and is tracked.
                updateState { applyUpdate(update) }

                if (update is Failure) {
                    val error = update.error
                    if (error.isNetworkError()) {
                        // A network failure shows the no-connection message and reports
                        // NETWORK_ERROR (0).
                        sendEffect(ShowNoConnectionErrorMessage.INSTANCE, false)
                        analyticsTracker.trackEvent(
                            RECIPES_SAVED_REQUEST_ERROR_EVENT,
                            mapOf(EVENT_PARAM_ERROR to RecipeListErrorType.NETWORK_ERROR),
                        )
                    } else {
                        // Any other failure reports its HTTP code when there is one, otherwise
                        // SERVER_ERROR (1).
                        sendEffect(ShowServerErrorMessage.INSTANCE, false)
                        val errorCode = (error.throwable as? HttpException)?.code() ?: RecipeListErrorType.SERVER_ERROR
                        analyticsTracker.trackEvent(
                            RECIPES_SAVED_REQUEST_ERROR_EVENT,
                            mapOf(EVENT_PARAM_ERROR to errorCode),
                        )
                    }
                }
            }

            is OnMealTypeSelected -> {
                val mealType = event.mealType
                // This only writes state; the load follows through mealTypeFlow and
                // MealTypeChanged.
                launch { updateState { copy(mealType = mealType) } }
            }

            is RecipeListEvent.SaveRecipe -> {
                val recipeId = event.recipeId
                // The result is not handled here; it arrives later as an OnRecipeSaveUpdate.
                launch { saveRecipeInteractor(recipeId) }
            }

            is RecipeListEvent.Retry -> {
                page = 1
                loadRecipes()
            }

            is RecipeListEvent.UnsaveRecipe -> {
                val recipeId = event.recipeId
                launch { unsaveRecipeInteractor(recipeId) }
            }

            is RecipeListEvent.LastVisibleItemChanged -> {
                // Loads the next page once the user scrolls close to the end of the loaded recipes
                if (page * RECIPES_PAGE_COUNT - event.position <= RECIPES_PAGINATION_DELTA) {
                    // With 30 per page, on page 1 this fires once the position reaches 20 (30 - 20
                    // = 10); page 2 then waits for position 50, so positions 20 to 49 do not
                    // request again.
                    page++
                    loadRecipes()
                }
            }

            RecipeListEvent.ScreenResumed -> {
                launch {
                    // Reloads from page 1 only when the stored flag says the recipes need
                    // updating.
                    if (shouldUpdateRecipesPropertyInteractor.read()) {
                        page = 1
                        loadRecipes()
                    }
                }
            }

            is RecipeListEvent.RecipeClicked -> {
                // Recipes are a paid feature: a locked user gets the unlock flow instead of the details.
                val mealType = state.mealType?.apiKey.orEmpty()
                // The meal type's apiKey goes along to the details, or an empty string when none
                // is selected.
                freemiumManager.runIfUnlocked(AnalyticsEvent2.RECIPES) { sendEffect(MoveToDetails(event.recipe, mealType)) }
            }

            else -> Unit
        }
    }

    // Starting a load clears the error (-1); stopping keeps it.
    override fun ReducerBase<RecipeListState, RecipeListEvent>.setLoading(isLoading: Boolean) {
        updateState { copy(isLoading = isLoading, errorMessageResId = if (isLoading) -1 else errorMessageResId) }
    }

    private companion object {

        /**
         * How many items before the end of the loaded pages the next page is requested.
         */
        private const val RECIPES_PAGINATION_DELTA = 10
        /**
         * Page size assumed by the pagination check only; it is not passed to the loader.
         */
        private const val RECIPES_PAGE_COUNT = 30

        private const val EVENT_PARAM_ERROR = "error"

        private const val RECIPES_SCREEN_ERROR_EVENT = "recipes__screen_error__load"
        private const val RECIPES_SAVED_REQUEST_ERROR_EVENT = "saved__request_error"
    }

    /**
     * Values sent under the error parameter; NETWORK_ERROR goes with the save event and
     * SCREEN_ERROR with the screen-load event, and both are 0.
     */
    private object RecipeListErrorType {
        const val SERVER_ERROR = 1
        const val NETWORK_ERROR = 0
        const val SCREEN_ERROR = 0
    }
}
