/*
 * Requests one page of courses or saved recipes, chosen by the id fixed at construction.
 */
package app.course

import app.state4.BatchingReducer
import app.ui.compose2.BaseNetworkViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import tech.torravel.fastingapp.ui.courses.list.CoursesListViewModel
import tech.torravel.fastingapp.ui.recipes.saved_list.SavedRecipeListViewModel

internal class CoursesListPagingLoader(private val id: Int,
										  private val viewModel: BaseNetworkViewModel,
										  private val currentPage: Int) {
	suspend operator fun invoke(reducer: BatchingReducer, scope: CoroutineScope) {
		// Id 0 casts to the courses view model and asks for 20 items of currentPage, and a null
		// categoryId skips loading; other ids need a saved recipe view model.
		if (id == 0) {
			val coursesViewModel = viewModel as CoursesListViewModel
			val categoryId = coursesViewModel.categoryId
			if (categoryId != null) {
				coursesViewModel.loadCoursesInteractor.manager.loadCourses(categoryId, currentPage, 20)
			}
		} else {
			val manager = (viewModel as SavedRecipeListViewModel).savedRecipesInteractor.manager
			// Launched in the manager's own scope, so invoke returns before the recipe load ends.
			manager.scope.launch { manager.loadRecipes(currentPage, false) }
		}
	}
}
