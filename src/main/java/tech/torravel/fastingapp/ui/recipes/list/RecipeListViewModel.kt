/*
 * Drives the recipe list screen: handleEvent turns UI events into state changes through reducers,
 * background actions and one-shot effects. Construction sends LoadRecipeList, which starts
 * observing stored recipes, the selected meal type filter and daily updates before an initial
 * load. Paged fetching goes through fetchRecipeList, which reads the current filter from
 * filterFlow and the page counter, cancels any fetch still running, and appends or replaces the
 * recipes in state. Load failures come back through handleError, which picks a connection or
 * generic error state and reports an error code.
 */
package tech.torravel.fastingapp.ui.recipes.list

import failures.Failure
import features.FeatureToggle
import fk.x_2
import java.time.LocalTime
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.SharingStarted
import app.state4.ViewModelHelper
import app.state4.ViewModelConfig
import network.ApiException
import presentation.FeatureViewModel
import recipedomain.DailyRepository
import recipedomain.FavoritesUseCase
import recipedomain.FetchRecipesUseCase
import recipedomain.FiltersHolder
import recipedomain.PaywallChecker
import recipelistactions.ConnectionErrorReducer
import recipelistactions.DailyUpdatesCollector
import recipelistactions.DefaultMealTypeReducer
import recipelistactions.InitialLoadAction
import recipelistactions.KeepMealTypeReducer
import recipelistactions.LoadErrorReducer
import recipelistactions.LoadingReducer
import recipelistactions.MealTypeCollector
import recipelistactions.OpenRecipeAction
import recipelistactions.RecipesCollector
import recipelistactions.ScreenOpenedAction
import recipelistactions.SelectMealTypeAction
import recipelistactions.SelectedMealTypeFlow
import recipelistactions.StatusReducer
import recipelistactions.ToggleFavoriteAction
import recipelistcontract.FavoriteToggled
import recipelistcontract.FavoritesRequested
import recipelistcontract.ListScrolled
import recipelistcontract.LoadRecipeList
import recipelistcontract.MealTypeRequested
import recipelistcontract.MealTypeSelected
import recipelistcontract.PaywallRequested
import recipelistcontract.RecipeClicked
import recipelistcontract.RecipeListEffect
import recipelistcontract.RecipeListEvent
import mealplan.RecipeListState
import recipelistcontract.RecipeStatusChanged
import recipelistcontract.ReloadRecipeList
import recipelistcontract.RetryClicked
import recipelistcontract.ScreenOpened
import recipelistcontract.SearchRequested
import recipemodel.MealType
import recipemodel.RecipeLoadStatus
import recipestorage.RecipeDataSource

/**
 * The initial state has no categories, no recipes and no selection, and isPremium is read from the
 * Premium feature toggle once, when the view model is created.
 */
class RecipeListViewModel(
    private val recipeDataSource: RecipeDataSource,
    private val recipeFetcher: FetchRecipesUseCase,
    private val paywallChecker: PaywallChecker,
    private val filtersHolder: FiltersHolder,
    private val favoritesUseCase: FavoritesUseCase,
    private val dailyRepository: DailyRepository,
    viewModelConfig: ViewModelConfig,
) : FeatureViewModel<RecipeListState, RecipeListEvent, RecipeListEffect>(
    state = RecipeListState(
        categories = emptyList(),
        recipes = emptyList(),
        selectedIndex = -1,
        hasMore = false,
        buttonIsLoading = false,
        isPremium = FeatureToggle.Premium.status().isAvailable()
    ),
    viewModelConfig = viewModelConfig,
    threadCount = 2
) {

    override fun handleEvent(handler: ViewModelHelper<RecipeListState, RecipeListEvent, RecipeListEffect>.EventContext) {
        when (val event = handler.event) {

            // Sent only from init, this registers three collectors on the recipe table, the meal
            // type filter and daily updates, then runs InitialLoadAction in the background.
            LoadRecipeList -> {
                val recipeListFlow = recipeDataSource.database.recipeDao.observeRecipes()
                observe(RecipesCollector(null), recipeListFlow)

                observe(MealTypeCollector(null), filterFlow)

                val statsFlow = dailyRepository.dataSource.updates
                observe(DailyUpdatesCollector(null), statsFlow)

                execute(handler, onInBackground = InitialLoadAction(this, null))
            }

            is ReloadRecipeList -> {
                // Resetting page to 1 makes fetchRecipeList replace the shown recipes instead of
                // appending to them, and RetryClicked does the same.
                page = 1
                fetchRecipeList(handler)
            }

            is RecipeStatusChanged -> {
                val status = event.status
                handler.changeState(StatusReducer(status))
                // A network failure sends a connection error and status code 0. Any other failure
                // uses the code of an ApiException cause, or 1 when the cause is something else,
                // so a cause with code 404 yields ShowStatusError(404).
                if (status is RecipeLoadStatus.Failed) {
                    val error = status.failure
                    if (isNetworkError(error)) {
                        sendEffect(RecipeListEffect.ShowConnectionError(), false)
                        sendEffect(RecipeListEffect.ShowStatusError(0), false)
                    } else {
                        sendEffect(RecipeListEffect.ShowStatusFailure(), false)
                        sendEffect(
                            handler,
                            RecipeListEffect.ShowStatusError(((error.cause as? ApiException)?.code ?: 1)),
                            update = false
                        )
                    }
                }
            }

            is MealTypeRequested -> {
                // A saved meal type is kept as is, and otherwise a default is picked from the
                // local clock.
                if (event.hasSavedMealType) {
                    handler.changeState(KeepMealTypeReducer)
                } else {
                    val currentTime = LocalTime.now()
                    val breakFastStart = LocalTime.of(6, 0)
                    val lunchStart = LocalTime.of(12, 0)
                    val dinnerStart = LocalTime.of(18, 0)
                    // Starts are 06:00, 12:00 and 18:00. The explicit equality check lets a time
                    // exactly at a start meet the first half of that branch, and any time matching
                    // neither branch ends up as DINNER.
                    val mealType = when {
                        (x_2.g(currentTime, breakFastStart) || currentTime == breakFastStart)
                                && x_2.h(currentTime, lunchStart) -> {
                            MealType.BREAKFAST
                        }

                        (x_2.g(currentTime, lunchStart) || currentTime == lunchStart)
                                && x_2.h(currentTime, dinnerStart) -> {
                            MealType.LUNCH
                        }

                        else -> {
                            MealType.DINNER
                        }
                    }

                    handler.changeState(
                        DefaultMealTypeReducer(
                            mealType = mealType
                        )
                    )
                }
            }

            PaywallRequested -> {
                execute(handler) { state, _ ->
                    val isPremium = (state.currentState() as RecipeListState).selectedIndex == -1
                    paywallChecker.check(isPremium)
                    sendEffect(state, RecipeListEffect.OpenPaywall, true)
                }
            }

            SearchRequested -> {
                execute(handler) { state, _ ->
                    sendEffect(state, RecipeListEffect.OpenSearch, true)
                }
            }

            FavoritesRequested -> {
                execute(handler) { state, _ ->
                    sendEffect(state, RecipeListEffect.OpenFavorites, true)
                }
            }

            is MealTypeSelected -> {
                execute(handler, onInBackground = SelectMealTypeAction(this, event.mealType, null))
            }

            is FavoriteToggled -> {
                execute(handler, onInBackground = ToggleFavoriteAction(event.recipeId, this, null))
            }

            RetryClicked -> {
                page = 1
                fetchRecipeList(handler)
            }

            is RecipeClicked -> {
                // Clicks on an id not present in the current recipe list are ignored.
                val recipeId = event.recipeId
                (handler.currentState() as RecipeListState).recipes.firstOrNull { recipe ->
                    recipe.id == recipeId
                }?.let { recipe ->
                    execute(handler, onInBackground = OpenRecipeAction(recipe, this, recipeId, null))
                }
            }

            is ListScrolled -> {
                // Load the next page (30 recipes each) once the list is scrolled close to its end
                if (page * 30 - event.lastVisiblePosition > 10) return
                // With 30 per page and a margin of 10, on page 2 a last visible position of 50
                // gives 60 - 50 = 10 and loads page 3, while 45 gives 15 and returns.
                page++
                fetchRecipeList(handler)
            }

            ScreenOpened -> {
                val state = handler.currentState() as RecipeListState
                // The meal type is tracked only while the button is not loading and a selected
                // category has a meal type key, but ScreenOpenedAction runs in every case.
                if (!state.buttonIsLoading) {
                    state.categories.firstOrNull { it.isSelected }?.let { selected ->
                        selected.mealType?.apiKey
                            ?.let { category -> sendEffect(RecipeListEffect.TrackMealType(category), true) }
                    }
                }
                execute(handler, onInBackground = ScreenOpenedAction(this, null))
            }
        }
    }

    override fun handleError(
        builder: ViewModelHelper.StateContext,
        failure: Failure,
    ) {
        // Mirrors the status error handling: a network failure sets the connection error state
        // with code 0, and otherwise the load error state gets the ApiException code or 1. Here
        // the effects are sent with update set to true.
        if (isNetworkError(failure)) {
            builder.changeState(ConnectionErrorReducer)
            sendEffect(builder, RecipeListEffect.ShowLoadError(0), true)
        } else {
            builder.changeState(LoadErrorReducer)
            sendEffect(
                builder,
                RecipeListEffect.ShowLoadError(((failure.cause as? ApiException)?.code ?: 1)),
                update = true
            )
        }
    }

    private fun fetchRecipeList(handler: ViewModelHelper<RecipeListState, RecipeListEvent, RecipeListEffect>.EventContext) {
        // Cancelling the previous job lets a new request, from a reload, retry or scroll,
        // supersede any fetch still running.
        fetchJob?.cancel(null)
        fetchJob = executeWithLoading(
            handler,
            onPreExecute = { context, isUI ->
                if (isUI) {
                    // The loading reducer is applied only when onPreExecute runs with isUI true.
                    context.updateState(LoadingReducer(this@RecipeListViewModel))
                }
            },
            onInBackground = { state, _ ->
                val filterParams = filterFlow.value ?: return@executeWithLoading
                val newRecipes = recipeFetcher.fetch(filterParams, page)

                val newList = newRecipes.first
                val totalRecipes = newRecipes.second.toInt()
                state.changeState {
                    // The page is appended to the recipes already shown (the first page replaces them), and the selection resets
                    // to -1. Example: 30 + 30 = 60 recipes against a total of 75 leaves hasMore
                    // true.
                    val newState = if (page == 1) mutableListOf() else this.recipes.toMutableList()
                    newState.addAll(newList)
                    this.copy(
                        recipes = newState,
                        selectedIndex = -1,
                        hasMore = newState.size < totalRecipes
                    )
                }
            }
        )
    }

    /**
     * Holds the most recent fetch so the next fetchRecipeList call can cancel it.
     */
    private var fetchJob: Job? = null

    /**
     * Starts collecting at once in scope and is null until SelectedMealTypeFlow emits. While it is
     * null, fetchRecipeList returns without fetching.
     */
    private val filterFlow = SelectedMealTypeFlow(stateFlow).stateIn(
        scope,
        SharingStarted.Eagerly, null
    )

    /**
     * 1-based page number sent to the fetcher, which ListScrolled increments and reloads set back
     * to 1.
     */
    private var page = 1

    /**
     * Kotlin runs property initializers and init blocks in textual order, so this block must stay
     * below filterFlow, fetchJob and page so they exist before the first event is sent.
     */
    init {
        sendEvent(LoadRecipeList)
    }
}
