package tech.torravel.fastingapp.ui.recipes.details

import analytics.AnalyticsTracker
import androidx.lifecycle.SavedStateHandle
import api.ApiException
import app.core2.NetworkChecker
import dagger.hilt.android.lifecycle.HiltViewModel
import details.RecipeDetailsEffect
import errors.AppError
import ingredients.RoundRecipeIngredientsInteractor
import javax.inject.Inject
import model.ContentScrolledEvent
import model.CookAgainClicked
import model.LoadErrorEvent
import model.NoInternetErrorEvent
import model.RecipeDetailsAction
import model.RecipeDetailsEvent
import app.event.RecipeDetailsState
import model.RecipeUpdated
import model.ScreenShownEvent
import model.ShareClickedEvent
import model.UnitsChanged
import model.UpdateErrorCodeEvent
import model.UpdateErrorEvent
import app.state4.ReducerBase
import app.state4.EventLogger
import nutrients.RecalculateNutrientsInteractor
import recipe.FailedRecipeUpdate
import recipe.Ingredient
import app.recipe2.Recipe
import recipe.RecipeCategory
import recipes.GetRecipeDetailsByIdInteractor
import recipes.GetRecipeUpdateFlowInteractor
import recipes.SaveRecipeInteractor
import recipes.UnsaveRecipeInteractor
import app.ui.compose2.BaseNetworkViewModel
import units.UnitSystem
import user.GetUserUnitsInteractor

@HiltViewModel
class RecipeDetailsViewModel @Inject constructor(
    private val recalculateNutrientsInteractor: RecalculateNutrientsInteractor,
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
     * Limits the scroll event to one analytics call per view model.
     */
    private var wasContentScrolledTracked = false

    /**
     * Read once from the initial state. Later recipe updates change currentState but not this
     * field.
     */
    private val recipe: Recipe = stateHolder.state.value.recipe

    private val category: RecipeCategory = recipe.category

    /**
     * Empty until a details load succeeds, so mapping before then yields an empty list.
     */
    private var ingredients: List<Ingredient> = emptyList()

    init {
        sendEvent(RecipeDetailsAction.Init)
    }

    private fun mapIngredients(servings: Int, units: UnitSystem, caloriesCoefficient: Float?): List<Ingredient> {
        // The calories coefficient takes precedence over the servings count
        val multiplier = caloriesCoefficient ?: servings.toFloat()
        // Each ingredient is scaled, then rounded for the unit system. For example, with no
        // coefficient and 2 servings the multiplier is 2.0; with a 0.5 coefficient it is 0.5 for
        // any servings count.
        return ingredients.asSequence()
            .map { ingredient -> ingredient.scale(multiplier) }
            .map { ingredient -> roundRecipeIngredientsInteractor(ingredient, units) }
            .toList()
    }

    override fun ReducerBase<RecipeDetailsState, RecipeDetailsEffect>.handleError(appError: AppError) {
        if (isNoInternetError(appError)) {
            // A no-internet load failure is tracked with code 0.
            trackAnalytics(LoadErrorEvent(0), true)
            sendEffect(RecipeDetailsEffect.NoInternet)
        } else {
            // Error code of the API response, 1 when there is none
            trackAnalytics(LoadErrorEvent((appError.throwable as? ApiException)?.code ?: 1), true)
            sendEffect(RecipeDetailsEffect.LoadError)
        }
    }

    override fun ReducerBase<RecipeDetailsState, RecipeDetailsEvent>.setLoading(isLoading: Boolean) {
        reduceState { state -> state.copy(isLoading = isLoading) }
    }

    override fun ReducerBase<RecipeDetailsState, RecipeDetailsEvent>.handleEvent() {
        val currentEvent = event
        // Init starts the units and recipe-update observers before the first load. It is sent once
        // from init.
        if (currentEvent == RecipeDetailsAction.Init) {
            val unitsFlow = getUserUnitsInteractor()
            observeEvents({ units -> UnitsChanged(units) }, unitsFlow)
            val updatesFlow = getRecipeUpdateFlowInteractor.recipesRepository.recipeUpdates
            observeEvents({ update -> RecipeUpdated(update) }, updatesFlow)
            launch(showLoading = true) {
                // Replaces the ingredient list with the loaded one. Failures go through
                // handleError.
                ingredients = getRecipeDetailsByIdInteractor(recipe.id).ingredients
            }
        } else if (currentEvent is UnitsChanged) {
            val units = currentEvent.units
            launch {
                recalculateNutrientsInteractor(recipe, units)
            }
        } else if (currentEvent is RecipeUpdated) {
            val update = currentEvent.update
            // Updates for other recipes are ignored.
            if (update.recipeId == currentState.recipe.id) {
                updateState { state -> update.applyTo(state) }
                // Writes the updated recipe back to the saved state, so a restored view model
                // starts from it.
                savedStateHandle["arg_recipe"] = currentState.recipe
                // A failed update is applied to the state first and only then tracked. The code is
                // 0 for no internet, otherwise the API code, or 1 without one.
                if (update is FailedRecipeUpdate) {
                    val appError = update.error
                    if (isNoInternetError(appError)) {
                        trackAnalytics(NoInternetErrorEvent(), false)
                        trackAnalytics(UpdateErrorCodeEvent(0), false)
                    } else {
                        trackAnalytics(UpdateErrorEvent(), false)
                        trackAnalytics(
                            UpdateErrorCodeEvent((appError.throwable as? ApiException)?.code ?: 1),
                            false
                        )
                    }
                }
            }
        } else if (currentEvent == RecipeDetailsAction.ScreenShown) {
            trackAnalytics(ScreenShownEvent, true)
        } else if (currentEvent == RecipeDetailsAction.SaveClicked) {
            launch {
                changeSavedState(true)
            }
        } else if (currentEvent == RecipeDetailsAction.UnsaveClicked) {
            launch {
                changeSavedState(false)
            }
        } else if (currentEvent == RecipeDetailsAction.ShareClicked) {
            trackAnalytics(ShareClickedEvent(currentState.recipe.title), true)
        } else if (currentEvent == RecipeDetailsAction.RetryClicked) {
            // Repeats the initial details load with the loading indicator.
            launch(showLoading = true) {
                ingredients = getRecipeDetailsByIdInteractor(recipe.id).ingredients
            }
        } else if (currentEvent == RecipeDetailsAction.ContentScrolled) {
            // Tracked only once per screen
            if (!wasContentScrolledTracked) {
                trackAnalytics(ContentScrolledEvent(currentState.recipe.title), true)
            }
            wasContentScrolledTracked = true
        } else if (currentEvent is CookAgainClicked) {
            launch {
                // Cooking again saves the recipe from the initial state.
                saveRecipeInteractor(recipe)
            }
        }
    }

    /**
     * True saves and false unsaves, both for the recipe read at construction.
     */
    private suspend fun changeSavedState(isSaved: Boolean) {
        if (isSaved) {
            saveRecipeInteractor(recipe)
        } else {
            unsaveRecipeInteractor(recipe)
        }
    }

}
