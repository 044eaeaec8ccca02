/*
 * Drives the recipe details screen as a reducer over RecipeDetailsState. The recipe and an
 * optional calories coefficient come from saved-state arguments. init sends first, which
 * subscribes to user units and recipe save updates and loads the details behind a loading flag.
 * Ingredients are kept raw and re-derived into the state on each load or units change, scaled and
 * then rounded. Save and unsave actions emit a tracking effect, then call the matching interactor.
 * Updates for this recipe set the saved flag, write the recipe back into saved state and, on
 * failure, emit a warning plus tracking.
 */
package tech.torravel.fastingapp.ui.recipes.details

import analytics.AnalyticsTracker
import androidx.lifecycle.SavedStateHandle
import retrofit2.HttpException
import app.core2.NetworkChecker
import dagger.hilt.android.lifecycle.HiltViewModel
import app.event.UiEffect as RecipeDetailsEffect
import errors.AppError
import app.common.SharedHelpers as RoundRecipeIngredientsInteractor
import javax.inject.Inject
import app.event.TrackReadCompleted
import model.CookAgainClicked
import app.event.TrackError
import app.event.ShowNoNetworkWarning
import app.event.ScreenAction as RecipeDetailsAction
import app.event.UiAction as RecipeDetailsEvent
import app.event.RecipeDetailsState
import app.event.OnRecipeSaveUpdate as RecipeUpdated
import app.event.ShowNotRespondingServerWarning
import app.event.TrackSaveRecipe
import app.event.OnNewUserUnits as UnitsChanged
import app.event.TrackSavedRequestError
import app.event.TrackUnsaveRecipe
import app.state4.ReducerBase
import app.state4.EventLogger
import app.recipe2.Failure as FailedRecipeUpdate
import app.recipe2.Ingredient
import app.recipe2.Recipe
import app.recipes.RecipeDetailsLoader as GetRecipeDetailsByIdInteractor
import app.recipes.UnsaveRecipeStateHolder as GetRecipeUpdateFlowInteractor
import app.recipes.SaveRecipeCommand as SaveRecipeInteractor
import app.recipes.RecipeSaveCommandAlt as UnsaveRecipeInteractor
import app.ui.compose2.BaseNetworkViewModel
import units.UnitSystem
import app.user2.UnitsSource as GetUserUnitsInteractor

/**
 * requireNotNull makes construction throw IllegalArgumentException when "arg_recipe" is missing.
 * Units start as METRIC until the units flow delivers a value.
 */
@HiltViewModel
class RecipeDetailsViewModel @Inject constructor(
    private val getRecipeDetailsByIdInteractor: GetRecipeDetailsByIdInteractor,
    private val roundRecipeIngredientsInteractor: RoundRecipeIngredientsInteractor,
    private val saveRecipeInteractor: SaveRecipeInteractor,
    private val unsaveRecipeInteractor: UnsaveRecipeInteractor,
    private val savedStateHandle: SavedStateHandle,
    private val getUserUnitsInteractor: GetUserUnitsInteractor,
    private val getRecipeUpdateFlowInteractor: GetRecipeUpdateFlowInteractor,
    internetConnectionManager: NetworkChecker,
    analyticsTracker: AnalyticsTracker,
    logger: EventLogger,
) : BaseNetworkViewModel<RecipeDetailsState, RecipeDetailsEvent, RecipeDetailsEffect>(
    internetConnectionManager = internetConnectionManager,
    analyticsTracker = analyticsTracker,
    initialState = RecipeDetailsState(
        requireNotNull(savedStateHandle.get<Recipe>("arg_recipe")),
        UnitSystem.METRIC,
        false,
        false,
        true,
        1,
        savedStateHandle.get<Float>("arg_calories_coefficient"),
        emptyList(),
        emptyList(),
    ),
    logger = logger,
) {

    /**
     * Per-instance guard, so the read-completed effect goes out at most once for this view model.
     */
    private var wasContentScrolledTracked = false

    /**
     * Snapshot of the initial state's recipe. Later state copies do not update it; its id is what
     * loading and the save interactors use.
     */
    val recipe: Recipe = state.value.recipe

    /**
     * Unscaled ingredients from the last load. The list is empty until loadDetails finishes, so a
     * units change before then maps to an empty list.
     */
    private var ingredients: List<Ingredient> = emptyList()

    init {
        sendEvent(RecipeDetailsAction.first)
    }

    private fun mapIngredients(servings: Int, units: UnitSystem, caloriesCoefficient: Float?): List<Ingredient> {
        // The calories coefficient takes precedence over the servings count
        val multiplier = caloriesCoefficient ?: servings.toFloat()
        // Example: a coefficient of 1.5 with 2 servings scales each ingredient by 1.5; with a null
        // coefficient and 2 servings the multiplier is 2.0. Rounding for the units runs after
        // scaling, on the final amounts.
        return ingredients.asSequence()
            .map { ingredient -> ingredient.scale(multiplier) }
            .map { ingredient -> roundRecipeIngredientsInteractor(ingredient, units) }
            .toList()
    }

    override fun ReducerBase<RecipeDetailsState, RecipeDetailsEvent>.handleError(appError: AppError) {
        // A network failure sets isNoNetworkError and tracks code 0. Any other error sets isError
        // instead.
        if (appError.isNetworkError()) {
            updateState { copy(isNoNetworkError = true) }
            sendEffect(TrackError(0))
            sendEffect(ShowNoNetworkWarning())
        } else {
            // Error code of the API response, 1 when there is none
            updateState { copy(isError = true) }
            // Example: an HttpException with code 503 tracks 503, while an IOException or any
            // other throwable tracks 1.
            sendEffect(TrackError((appError.throwable as? HttpException)?.code() ?: 1))
            sendEffect(ShowNotRespondingServerWarning())
        }
    }

    override fun ReducerBase<RecipeDetailsState, RecipeDetailsEvent>.setLoading(isLoading: Boolean) {
        // Starting a load clears both error flags; stopping keeps them.
        updateState { copy(isLoading = isLoading, isNoNetworkError = isNoNetworkError && !isLoading, isError = isError && !isLoading) }
    }

    override fun ReducerBase<RecipeDetailsState, RecipeDetailsEvent>.handleEvent() {
        val currentEvent = event
        // Sent once from init. collectIntents turns each units value and each recipe update into
        // the events handled below, so they re-enter this method.
        if (currentEvent == RecipeDetailsAction.first) {
            val unitsFlow = getUserUnitsInteractor.getUnitsFlow()
            collectIntents({ units -> UnitsChanged(units) }, unitsFlow)
            val updatesFlow = getRecipeUpdateFlowInteractor()
            collectIntents({ update -> RecipeUpdated(update) }, updatesFlow)
            launch(showLoading = true) {
                loadDetails()
            }
        } else if (currentEvent is UnitsChanged) {
            val units = currentEvent.units
            launch {
                // Recomputes from the raw list each time, so repeated unit switches never compound
                // earlier rounding.
                updateState { copy(units = units, ingredients = mapIngredients(servingSize, units, caloriesCoefficient)) }
            }
        } else if (currentEvent is RecipeUpdated) {
            val update = currentEvent.status
            // Updates for any other recipe id are ignored.
            if (update.id == state.recipe.id) {
                updateState { copy(recipe = recipe.copy(isSaved = update.isSaved)) }
                // Writing the updated recipe back to "arg_recipe" means a recreated view model,
                // whose initial state reads that key, keeps the saved flag.
                savedStateHandle["arg_recipe"] = state.recipe
                // A failed update still sets isSaved from the update before the warning and
                // tracking effects go out.
                if (update is FailedRecipeUpdate) {
                    val appError = update.error
                    if (appError.isNetworkError()) {
                        sendEffect(ShowNoNetworkWarning())
                        sendEffect(TrackSavedRequestError(0))
                    } else {
                        sendEffect(ShowNotRespondingServerWarning())
                        sendEffect(
                            TrackSavedRequestError((appError.throwable as? HttpException)?.code() ?: 1),
                            false
                        )
                    }
                }
            }
        } else if (currentEvent == RecipeDetailsAction.second) {
            // force = true is passed only for the screen-load event.
            trackEvent("recipe_details__screen__load", force = true)
        } else if (currentEvent == RecipeDetailsAction.third) {
            launch {
                changeSavedState(true)
            }
        } else if (currentEvent == RecipeDetailsAction.fourth) {
            launch {
                changeSavedState(false)
            }
        } else if (currentEvent == RecipeDetailsAction.fifth) {
            trackEvent("recipe_details__share__click", mapOf("recipe_name" to state.recipe.title), true)
        } else if (currentEvent == RecipeDetailsAction.sixth) {
            // Reloads the details with the loading flag but does not subscribe to the units and
            // update flows again, unlike first.
            launch(showLoading = true) {
                loadDetails()
            }
        } else if (currentEvent == RecipeDetailsAction.seventh) {
            // Tracked only once per screen
            if (!wasContentScrolledTracked) {
                sendEffect(TrackReadCompleted(state.recipe.isSaved))
            }
            wasContentScrolledTracked = true
        } else if (currentEvent is CookAgainClicked) {
            launch {
                saveRecipeInteractor(recipe.id)
            }
        }
    }

    /**
     * Loads the recipe's ingredients and steps; the ingredients reach the state scaled and rounded for the state's
     * servings and units.
     */
    private suspend fun ReducerBase<RecipeDetailsState, RecipeDetailsEvent>.loadDetails() {
        // Failures thrown here propagate out of the launch that called it, not to this method.
        val details = getRecipeDetailsByIdInteractor.loadRecipeDetails(recipe.id)
        ingredients = details.ingredients
        // Steps are stored as loaded, while ingredients pass through mapIngredients with the
        // state's current servingSize, units and coefficient.
        updateState { copy(ingredients = mapIngredients(servingSize, units, caloriesCoefficient), steps = details.steps) }
    }

    /**
     * The tracking effect is sent before the interactor call, so it goes out even when the save or
     * unsave later fails.
     */
    private suspend fun changeSavedState(isSaved: Boolean) {
        if (isSaved) {
            sendEffect(TrackSaveRecipe(recipe))
            saveRecipeInteractor(recipe.id)
        } else {
            sendEffect(TrackUnsaveRecipe(recipe))
            unsaveRecipeInteractor(recipe.id)
        }
    }

}
