/*
 * Holds the ingredient settings for both the groups screen and the per-group ingredients screen,
 * and turns their events into state updates and one-shot effects. A load fills two caches: every
 * ingredient, and the selected ids by group id. The ingredients screen reads them when a group
 * opens, and each tap or select-all edits them for the current group. Saving sends the ids of all
 * groups together, then loads again so the caches match what was stored. Failures become an error
 * state, an analytics code and a toast.
 */
package tech.torravel.fastingapp.ui.recipes.settings.ingredients

import analytics.AnalyticsTracker
import app.core2.NetworkChecker
import kotlinx.coroutines.CoroutineDispatcher
import errors.AppError
import app.meal3.Ingredient
import app.coroutine.LoadIngredientsInteractor
import app.coroutine.SetUserIngredientsInteractor
import fasteasy.dailyburn.fastingtracker.R
import app.ingredient.IngredientEvent
import app.ingredient.IngredientEvents
import app.ingredient.AppEvent as IngredientsConfigurationsSingleEvent
import app.ingredient.IngredientsConfigurationsState
import app.ingredient.MoveToIngredientsGroupConfigurations
import app.ingredient.OnIngredientByGroupIdLoaded
import app.ingredient.OnIngredientClicked
import app.ingredient.OnIngredientGroupClicked
import app.ingredient.OnPopularIngredientClicked
import app.ingredient.ShowErrorToast
import app.ingredient.ShowSuccessToast
import app.ingredient.TrackScreenErrorLoadEvent as RequestErrorEvent
import app.state4.EventLogger
import app.state4.ReducerBase
import errors.ConflictException
import app.recipes.PrefsFlagWriterOnboarding
import app.ui.compose2.BaseNetworkViewModel

class IngredientsConfigurationsViewModel(
    private val setUserIngredientsInteractor: SetUserIngredientsInteractor,
    private val getGroupWithSelectedIngredientsInteractor: LoadIngredientsInteractor,
    private val shouldUpdateRecipesPropertyInteractor: PrefsFlagWriterOnboarding,
    dispatcher: CoroutineDispatcher,
    internetConnectionManager: NetworkChecker,
    analyticsTracker: AnalyticsTracker,
    logger: EventLogger
) : BaseNetworkViewModel<IngredientsConfigurationsState, IngredientEvent, IngredientsConfigurationsSingleEvent>(
    internetConnectionManager = internetConnectionManager,
    analyticsTracker = analyticsTracker,
    initialState = IngredientsConfigurationsState(emptyList(), emptyList(), emptyList(), "", false, false, -1),
    dispatcher = dispatcher,
    logger = logger
) {

    /**
     * Maps a group id to the ids selected in it; save sends the union of all entries, so edits
     * made on several groups go out together.
     */
    private val selectedIngredientsByPage = hashMapOf<Int, List<Int>>()
    /**
     * Every ingredient from the last load, across all groups; a page shows the ones whose groupId
     * matches.
     */
    private val originalGroups = ArrayList<Ingredient>(emptyList())
    /**
     * The group the ingredients screen shows (its id); its selections are kept under this key.
     */
    private var currentPage = 1


    override fun ReducerBase<IngredientsConfigurationsState, IngredientEvent>.handleEvent() {
        when (val action = event) {
            // The groups screen's load, and its retry: the catalogue and the user's ingredients by group.
            IngredientEvents.refresh, IngredientEvents.retry -> launch(showLoading = true) { loadSelectedGroups() }
            // The ingredients screen opens on a group: its catalogue ingredients, those the user has marked, and
            // the popular ones among them.
            is OnIngredientByGroupIdLoaded -> {
                currentPage = action.groupId
                val selectedIds = selectedIngredientsByPage[currentPage].orEmpty()
                // Example: if group 2 holds ingredients 3, 4 and 5 and its entry is [3, 5], then 3
                // and 5 come out selected and 4 does not.
                val ingredients = originalGroups.filter { it.groupId == currentPage }.map { it.withSelected(it.id in selectedIds) }
                updateState {
                    // The popular list is a filter of the full list, so each popular ingredient
                    // appears in both; selectIngredient relies on this.
                    copy(ingredientList = ingredients, popularIngredientList = ingredients.filter { it.isPopular }, groupName = action.groupName, isSaveVisible = false)
                }
            }
            is OnIngredientGroupClicked -> {
                sendEffect(MoveToIngredientsGroupConfigurations(action.groupId, action.groupName, action.groupServiceName), true)
            }
            IngredientEvents.selectAll, IngredientEvents.clearAll -> {
                // The === test on the event picks the new flag for every ingredient on the page:
                // true for select-all, false for clear-all.
                val ingredients = state.ingredientList.map { it.withSelected(action === IngredientEvents.selectAll) }
                // The page's entry is replaced outright: all its ids for select-all, or an empty
                // list for clear-all.
                selectedIngredientsByPage[currentPage] = ingredients.filter { it.isSelected }.map { it.id }
                updateState { copy(ingredientList = ingredients, popularIngredientList = ingredients.filter { it.isPopular }, isSaveVisible = true) }
            }
            is OnIngredientClicked -> {
                selectIngredient(state.ingredientList, state.popularIngredientList, action.position, action.isSelected, false)
            }
            is OnPopularIngredientClicked -> {
                // The lists are passed in swapped order, with fromPopular true, so
                // selectIngredient can put each updated list back into the right state field.
                selectIngredient(state.popularIngredientList, state.ingredientList, action.position, action.isSelected, true)
            }
            // Every group's selected ids go to the user's ingredients; then the groups are loaded again, the recipes
            // flagged for reloading and the saved group named.
            IngredientEvents.save -> launch(showLoading = true) {
                // These steps run in sequence: if storing throws, the reload, the flag write and
                // the toast do not happen.
                setUserIngredientsInteractor.setUserIngredients(selectedIngredientsByPage.values.flatten())
                loadSelectedGroups()
                shouldUpdateRecipesPropertyInteractor.write(true)
                updateState { copy(isSaveVisible = false) }
                // The toast names the group whose page was open at save time, though the ids of
                // every group were sent.
                sendEffect(ShowSuccessToast(state.groupName), true)
            }
        }
    }

    // Cleared first so a reload replaces the cached data instead of appending.
    private suspend fun ReducerBase<IngredientsConfigurationsState, IngredientEvent>.loadSelectedGroups() {
        val (ingredients, groups) = getGroupWithSelectedIngredientsInteractor.loadIngredients()
        originalGroups.clear()
        selectedIngredientsByPage.clear()
        originalGroups.addAll(ingredients)
        // If two groups share a groupId, the later group's ids win.
        groups.forEach { group -> selectedIngredientsByPage[group.groupId] = group.ingredientsIds }
        // errorMessageResId goes back to -1, so an earlier error state is cleared after a good
        // load.
        updateState { copy(ingredientGroupList = groups, errorMessageResId = -1) }
    }

    override fun ReducerBase<IngredientsConfigurationsState, IngredientEvent>.setLoading(isLoading: Boolean) {
        updateState { copy(isLoading = isLoading) }
    }

    // Toggles the ingredient at [index] and remembers the selected ids of the current page
    private fun ReducerBase<IngredientsConfigurationsState, IngredientEvent>.selectIngredient(
        ingredients: List<Ingredient>,
        linkedIngredients: List<Ingredient>,
        index: Int,
        isSelected: Boolean,
        fromPopular: Boolean
    ) {
        val updatedIngredients = ArrayList(ingredients)
        val updatedLinkedIngredients = ArrayList(linkedIngredients)
        // isSelected is the flag the event carried, so the ingredient takes its opposite. Example:
        // tapping unselected ingredient 7 marks it and adds 7 to the page's ids.
        val ingredient = updatedIngredients[index].copy(isSelected = !isSelected)
        // This is a copy of the page's ids; it is stored back only after the state update.
        val selectedIds = ArrayList(selectedIngredientsByPage[currentPage] ?: emptyList())
        if (ingredient.isSelected) {
            selectedIds.add(ingredient.id)
        } else {
            selectedIds.remove(ingredient.id)
        }
        updatedIngredients[index] = ingredient
        // A popular ingredient is shown in both lists, so the other copy is kept in sync
        if (ingredient.isPopular) {
            // The ingredient is found by id, since its position differs between the two lists.
            updatedLinkedIngredients[updatedLinkedIngredients.indexOfFirst { it.id == ingredient.id }] = ingredient
        }
        updateState {
            copy(
                ingredientList = if (fromPopular) updatedLinkedIngredients else updatedIngredients,
                popularIngredientList = if (fromPopular) updatedIngredients else updatedLinkedIngredients,
                isSaveVisible = true
            )
        }
        selectedIngredientsByPage[currentPage] = selectedIds
    }

    override fun ReducerBase<IngredientsConfigurationsState, IngredientEvent>.handleError(
        appError: AppError
    ) {
        if (appError.isNetworkError()) {
            // Network failures report error code 0 to analytics. Other failures report the
            // ConflictException code, or 1 for any other throwable.
            sendEffect(RequestErrorEvent(0), true)
            sendEffect(ShowErrorToast(R.string.no_internet_error), true)
            // Loading is switched off here too, and the error id set in the state matches the
            // toast's message.
            dispatch { state -> state.copy(isLoading = false, errorMessageResId = R.string.no_internet_error) }
        } else {
            val errorCode = (appError.throwable as? ConflictException)?.code ?: 1
            sendEffect(RequestErrorEvent(errorCode), true)
            sendEffect(ShowErrorToast(R.string.server_error), true)
            dispatch { state -> state.copy(isLoading = false, errorMessageResId = R.string.server_error) }
        }
    }
}
