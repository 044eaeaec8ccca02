package tech.torravel.fastingapp.ui.recipes.settings.ingredients

import analytics.AnalyticsTracker
import androidx.lifecycle.SavedStateHandle
import app.core2.NetworkChecker
import kotlinx.coroutines.CoroutineDispatcher
import errors.AppError
import app.meal3.Ingredient
import app.coroutine.LoadIngredientsInteractor
import app.ingredient.IngredientEvent
import app.ingredient.IngredientEvents
import ingredientsconfig.IngredientsConfigurationsSingleEvent
import app.ingredient.IngredientsConfigurationsState
import app.ingredient.MoveToIngredientsGroupConfigurations
import app.ingredient.OnIngredientByGroupIdLoaded
import app.ingredient.OnIngredientClicked
import app.ingredient.OnIngredientGroupClicked
import app.ingredient.OnPopularIngredientClicked
import ingredientsconfig.RequestErrorEvent
import ingredientsconfig.ShowLoadingEvent
import app.state4.BatchingReducer
import app.state4.EventLogger
import app.state4.ReducerBase
import errors.ConflictException
import app.recipes.PrefsFlagWriterOnboarding
import app.user2.RecipeSyncInteractor
import app.ui.compose2.BaseNetworkViewModel

/**
 * Both ingredient settings fragments share one instance, so the page map, original groups and
 * pending selections live as long as the activity.
 */
class IngredientsConfigurationsViewModel(
    private val setUserIngredientsInteractor: RecipeSyncInteractor,
    private val getGroupWithSelectedIngredientsInteractor: LoadIngredientsInteractor,
    private val shouldUpdateRecipesPropertyInteractor: PrefsFlagWriterOnboarding,
    dispatcher: CoroutineDispatcher,
    internetConnectionManager: NetworkChecker,
    analyticsTracker: AnalyticsTracker,
    savedStateHandle: SavedStateHandle,
    logger: EventLogger
) : BaseNetworkViewModel<IngredientsConfigurationsState, IngredientEvent, IngredientsConfigurationsSingleEvent>(
    internetConnectionManager = internetConnectionManager,
    analyticsTracker = analyticsTracker,
    initialState = IngredientsConfigurationsState(emptyList(), emptyList(), emptyList(), "", false, false, -1),
    dispatcher = dispatcher,
    logger = logger
) {

    private val lazyArgs by lazy { savedStateHandle.getArgs<IngredientConfigurationsArgs>() }
    /**
     * Selected ingredient ids keyed by page number; selectIngredient only ever writes the entry
     * for currentPage.
     */
    private val selectedIngredientsByPage = hashMapOf<Int, List<Int>>()
    private val originalGroups = ArrayList<Ingredient>(emptyList())
    /**
     * Passed to the interactor on refresh and retry; starts at 1.
     */
    private var currentPage = 1
    private val pendingSelections = ArrayList<Ingredient>()


    override fun ReducerBase<IngredientsConfigurationsState, IngredientEvent>.handleEvent() {
        when (val action = event) {
            IngredientEvents.clearAll -> {
                updateState(ShowLoadingEvent, true)
            }
            IngredientEvents.selectAll -> {
                execute {
                    dispatch { state ->
                        state.copy(ingredients = state.ingredients.map { ingredient -> ingredient.copy(isSelected = true) })
                    }
                }
            }
            is OnIngredientByGroupIdLoaded -> {
                val (groupId, ingredientGroup, list) = action
                updateState(MoveToIngredientsGroupConfigurations(groupId, ingredientGroup, list), true)
            }
            // originalGroups is cleared and refilled so it always mirrors the list last loaded
            // into state.
            IngredientEvents.refresh -> {
                execute(showLoading = true) {
                    val groups = getGroupWithSelectedIngredientsInteractor.execute(currentPage)
                    originalGroups.clear()
                    originalGroups.addAll(groups)
                    dispatch { state -> state.copy(ingredients = groups) }
                }
            }
            is OnIngredientGroupClicked -> {
                val (id, name) = action
                execute {
                    val ingredients = getGroupWithSelectedIngredientsInteractor.execute(id)
                    updateState(MoveToIngredientsGroupConfigurations(id, name, ingredients), true)
                }
            }
            is OnIngredientClicked -> {
                val (index, isSelected) = action
                execute {
                    selectIngredient(state.ingredients, state.popularIngredients, index, isSelected, false)
                }
            }
            is OnPopularIngredientClicked -> {
                val (index, isSelected) = action
                execute {
                    selectIngredient(state.popularIngredients, state.ingredients, index, isSelected, true)
                }
            }
            // Unlike refresh, retry also drops pendingSelections and resets isLoading itself when
            // the load fails.
            IngredientEvents.retry -> {
                execute(
                    showLoading = true,
                    onError = { dispatch { state -> state.copy(isLoading = false) } }
                ) {
                    val groups = getGroupWithSelectedIngredientsInteractor.execute(currentPage)
                    originalGroups.clear()
                    originalGroups.addAll(groups)
                    pendingSelections.clear()
                    dispatch { state -> state.copy(ingredients = groups) }
                }
            }
        }
    }

    override fun ReducerBase<IngredientsConfigurationsState, IngredientEvent>.setLoading(isLoading: Boolean) {
        dispatch { state -> state.copy(isLoading = isLoading) }
    }

    // Toggles the ingredient at [index] and remembers the selected ids of the current page
    private fun ReducerBase<IngredientsConfigurationsState, IngredientsConfigurationsSingleEvent>.selectIngredient(
        ingredients: List<Ingredient>,
        linkedIngredients: List<Ingredient>,
        index: Int,
        isSelected: Boolean,
        fromPopular: Boolean
    ) {
        val updatedIngredients = ArrayList(ingredients)
        val updatedLinkedIngredients = ArrayList(linkedIngredients)
        // The new flag is the inverse of the value the tap reported. For example, isSelected =
        // false makes the ingredient selected and adds its id.
        val ingredient = updatedIngredients[index].copy(isSelected = !isSelected)
        // A copy is edited so the stored list is replaced only after the state has been reduced.
        val selectedIds = ArrayList(selectedIngredientsByPage[currentPage] ?: emptyList())
        if (ingredient.isSelected) {
            selectedIds.add(ingredient.id)
        } else {
            // Removes the id by value, first occurrence only.
            selectedIds.remove(ingredient.id)
        }
        updatedIngredients[index] = ingredient
        // A popular ingredient is shown in both lists, so the other copy is kept in sync
        if (ingredient.isPopular) {
            // A popular ingredient must also be in the linked list. If it is missing, indexOfFirst
            // gives -1 and the assignment throws IndexOutOfBoundsException.
            updatedLinkedIngredients[updatedLinkedIngredients.indexOfFirst { it.id == ingredient.id }] = ingredient
        }
        // When fromPopular, the first argument was the popular list, so the two lists are swapped
        // back into their own state fields.
        dispatch { state ->
            state.copy(
                ingredients = if (fromPopular) updatedLinkedIngredients else updatedIngredients,
                popularIngredients = if (fromPopular) updatedIngredients else updatedLinkedIngredients,
                isSaveVisible = true
            )
        }
        selectedIngredientsByPage[currentPage] = selectedIds
    }

    override fun ReducerBase<IngredientsConfigurationsState, IngredientsConfigurationsSingleEvent>.handleError(
        appError: AppError
    ) {
        // Network failures report code 0. Both branches clear isLoading so the screen does not
        // stay in its loading state.
        if (isNetworkError(appError)) {
            updateState(RequestErrorEvent(0), true)
            dispatch { state -> state.copy(isLoading = false) }
        } else {
            // A ConflictException supplies its own code, such as 409; any other error falls back
            // to 1.
            val errorCode = (appError.throwable as? ConflictException)?.code ?: 1
            updateState(RequestErrorEvent(errorCode), true)
            dispatch { state -> state.copy(isLoading = false) }
        }
    }
}
