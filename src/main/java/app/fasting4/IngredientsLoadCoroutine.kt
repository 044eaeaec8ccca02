/*
 * Coroutine bodies for the ingredients settings view model, chosen by newCoroutine's output code.
 * Loading fills the view model's originalGroups and selectedIngredientsByPage from the interactor
 * and dispatches the groups. Saving flattens those per-page selections and stores them, then
 * reloads. It then raises the loading, success and dismiss effects in sequence.
 */
package app.fasting4

import animation2.ListStateFunction
import app.ingredient.IngredientsConfigurationsState
import app.ingredient.ShowErrorToast
import app.ingredient.ShowLoadingEvents
import app.ingredient.ShowSuccessToast
import fasteasy.dailyburn.fastingtracker.R
import app.state4.BatchingReducer
import app.state4.ReducerBase
import tech.torravel.fastingapp.ui.recipes.settings.ingredients.IngredientsConfigurationsViewModel

private suspend fun IngredientsConfigurationsViewModel.loadSelectedGroups(g: BatchingReducer) {
    val (configs, groups) = getGroupWithSelectedIngredientsInteractor.loadIngredients()
    // Both caches are cleared before refilling, so they hold only the latest load; a repeated
    // groupId keeps its last ingredient list.
    originalGroups.clear()
    selectedIngredientsByPage.clear()
    originalGroups.addAll(configs)
    groups.forEach { group ->
        selectedIngredientsByPage[group.groupId] = group.ingredientsIds
    }
    g.dispatch(ListStateFunction(26, groups))
}

/**
 * The toast text depends on connectivity at the time of failure, and the result is always true.
 */
internal suspend fun IngredientsConfigurationsViewModel.handleLoadError(g: ReducerBase): Boolean {
    val message = if (internetConnectionManager.isConnected()) {
        R.string.server_error
    } else {
        R.string.no_internet_error
    }
    sendEffect(g, ShowErrorToast(message), true)
    return true
}

private suspend fun IngredientsConfigurationsViewModel.loadAndPrepare(g: BatchingReducer) {
    // Every page's selected ids are merged into one list, e.g. pages {1:[3,4], 2:[7]} give
    // [3,4,7].
    val allIngredientIds = selectedIngredientsByPage.values
        .flatMapTo(mutableListOf()) { it }

    // A missing argument is sent as -1.
    val fastingMethodId = lazyArgs.value ?: -1

    setUserIngredientsInteractor.setUserIngredients(allIngredientIds, fastingMethodId)

    // The reload runs after saving, so the groups reflect the stored selections.
    launchRequest(
        g,
        hasInternet = true,
        loadAction = { reducer, _ ->
            loadSelectedGroups(reducer)
        }
    )

    shouldUpdateRecipesPropertyInteractor.update(true)
    sendEffect(g, ShowLoadingEvents.dismissDialog, true)

    // The group name is read after the reload, so the toast uses the current state.
    val groupName = (g.getState() as IngredientsConfigurationsState).groupName
    sendEffect(g, ShowSuccessToast(groupName), true)
    sendEffect(g, ShowLoadingEvents.hideLoading, true)
}

private fun IngredientsConfigurationsViewModel.toggleLoading(g: BatchingReducer) {
    // A visible save button hides loading; otherwise the pending selections are first stored for
    // the current page.
    val step = (g.getState() as IngredientsConfigurationsState).isSaveVisible
    val message = if (step) {
        ShowLoadingEvents.hideLoading
    } else {
        selectedIngredientsByPage[currentPage] = pendingSelections
        ShowLoadingEvents.showLoading
    }
    sendEffect(g, message, true)
}

internal suspend fun IngredientsConfigurationsViewModel.newCoroutine(g: BatchingReducer, input: Any?, output: Int) {
    // Any code other than 0 or 2, including 1, toggles loading; input is not used.
    when (output) {
        0 -> loadSelectedGroups(g)
        2 -> loadAndPrepare(g)
        else -> toggleLoading(g)
    }
}
