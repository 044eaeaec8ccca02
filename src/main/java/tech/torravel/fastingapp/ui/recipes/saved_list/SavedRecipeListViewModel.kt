/*
 * A view model holding the saved-recipe list that turns screen events into state updates and
 * effects. OnInit subscribes to recipe save updates and starts the first load, and reload repeats
 * only the load. Loaded recipes replace savedRecipeItemList, a successful unsave update removes
 * the recipe with that id, and a failed one sends a network or server warning. handleError swaps
 * in a mapped error state and sends a tracking effect. Back, open-recipes and details taps change
 * no state and only send navigation effects.
 */
package tech.torravel.fastingapp.ui.recipes.saved_list

import analytics.AnalyticsTracker
import app.core2.NetworkChecker
import app.recipe2.Failure
import app.recipe2.Recipe
import app.recipe2.SuccessResult
import app.recipes.RecipeSaveCommandAlt
import app.recipes.SavedRecipesLoader
import app.recipes.UnsaveRecipeStateHolder
import app.recipes.mvi.MoveToDetails
import app.recipes.mvi.MoveToRecipeList
import app.recipes.mvi.OnBackClicked
import app.recipes.mvi.OnInit
import app.recipes.mvi.OnOpenRecipesClicked
import app.recipes.mvi.OnRecipeDetailsClicked
import app.recipes.mvi.OnRecipeSaveUpdate
import app.recipes.mvi.OnReloadClicked
import app.recipes.mvi.OnUnsaveRecipeClicked
import app.recipes.mvi.SavedRecipeListState
import app.recipes.mvi.ShowNoNetworkWarning
import app.recipes.mvi.ShowNotRespondingServerWarning
import app.recipes.mvi.TrackEmptyScreenLoadEvent
import app.recipes.mvi.TrackScreenErrorLoad
import app.recipes.mvi.TrackUnsaveRecipe
import app.recipes.mvi.ViewEffect
import app.recipes.mvi.ViewEvent
import app.recipes.saved.SavedRecipeStateMapper
import app.state4.EventLogger
import app.state4.ReducerBase
import app.ui.compose2.BaseNetworkViewModel
import errors.AppError
import retrofit2.HttpException

/**
 * The saved recipes (written from its callers: the pieces of its load in app.flow.transform and app.recipes.saved,
 * the effects EffectHandlerAdapter kind 15 handles): the list from /user/recipes/saved, with unsave, reload, back and
 * a recipe's details.
 */
class SavedRecipeListViewModel(
    val savedRecipesUseCase: SavedRecipesLoader,
    private val unsaveRecipeInteractor: RecipeSaveCommandAlt,
    private val getRecipeUpdateFlowInteractor: UnsaveRecipeStateHolder,
    internetConnectionManager: NetworkChecker,
    analyticsTracker: AnalyticsTracker,
    logger: EventLogger,
) : BaseNetworkViewModel<SavedRecipeListState, ViewEvent, ViewEffect>(
    internetConnectionManager = internetConnectionManager,
    analyticsTracker = analyticsTracker,
    initialState = SavedRecipeListState.DEFAULT,
    logger = logger,
) {
    init {
        // OnInit is posted from init, so the subscription and the first load start as soon as the
        // view model is built.
        sendEvent(OnInit.instance)
    }

    override fun ReducerBase<SavedRecipeListState, ViewEvent>.handleEvent() {
        when (val event = event) {
            OnInit.instance -> {
                // Each emission comes back through handleEvent as OnRecipeSaveUpdate; reload only
                // calls load, so it adds no second collector.
                collectIntents({ OnRecipeSaveUpdate(it) }, getRecipeUpdateFlowInteractor())
                load()
            }
            OnReloadClicked.instance -> load()
            // Both events give the same effect.
            OnBackClicked.instance, OnOpenRecipesClicked.instance -> sendEffect(MoveToRecipeList.instance)
            is OnRecipeDetailsClicked -> recipes().firstOrNull { it.id == event.recipeId }?.let { sendEffect(MoveToDetails(it)) }
            is OnUnsaveRecipeClicked -> {
                // Tracking goes out before the unsave call, so it is sent even if the unsave later
                // fails.
                sendEffect(TrackUnsaveRecipe(event.recipe))
                // The list is left as is here; the recipe leaves it only when an
                // OnRecipeSaveUpdate with isSaved false arrives.
                unsaveRecipeInteractor(event.recipe.id)
            }
            is OnRecipeSaveUpdate -> {
                val update = event.status
                // A recipe unsaved here or elsewhere leaves the list; a failed unsave warns.
                if (update is SuccessResult && !update.isSaved) {
                    // filterNot keeps non-Recipe items; e.g. [X, recipe 5, recipe 7] with update
                    // id 7 becomes [X, recipe 5].
                    updateState { copy(savedRecipeItemList = savedRecipeItemList.filterNot { it is Recipe && it.id == update.id }) }
                } else if (update is Failure) {
                    sendEffect(if (update.error.isNetworkError()) ShowNoNetworkWarning() else ShowNotRespondingServerWarning())
                }
            }
            else -> Unit
        }
    }

    /**
     * Only Recipe entries are searched, so a details tap whose id matches none sends no effect.
     */
    private fun ReducerBase<SavedRecipeListState, ViewEvent>.recipes(): List<Recipe> = state.savedRecipeItemList.filterIsInstance<Recipe>()

    // The saved recipes; an empty list is tracked as the empty screen.
    private fun ReducerBase<SavedRecipeListState, ViewEvent>.load() {
        launch(showLoading = true) {
            val savedRecipes = savedRecipesUseCase.loadSavedRecipes()
            // The empty-screen effect is sent before the update, and the empty list is still
            // stored.
            if (savedRecipes.isEmpty()) sendEffect(TrackEmptyScreenLoadEvent.instance, true)
            updateState { copy(savedRecipeItemList = savedRecipes) }
        }
    }

    override fun ReducerBase<SavedRecipeListState, ViewEvent>.handleError(appError: AppError) {
        if (appError.isNetworkError()) {
            // A network error tracks code 0.
            updateState(SavedRecipeStateMapper.internetErrorState)
            sendEffect(TrackScreenErrorLoad(0))
        } else {
            updateState(SavedRecipeStateMapper.serverErrorState)
            // An HttpException reports its status, e.g. 503; any other error reports 1.
            sendEffect(TrackScreenErrorLoad((appError.throwable as? HttpException)?.code() ?: 1))
        }
    }

    // Starting a load clears the error (-1); stopping keeps it.
    override fun ReducerBase<SavedRecipeListState, ViewEvent>.setLoading(isLoading: Boolean) {
        // E.g. with an error shown, setLoading(true) sets -1; setLoading(false) keeps whatever
        // value is there.
        updateState { copy(errorMessageResId = if (isLoading) -1 else errorMessageResId, isLoading = isLoading) }
    }
}
