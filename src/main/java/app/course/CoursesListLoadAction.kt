/*
 * Loads one course by title through the manager of the view model's apply interactor.
 */
package app.course

import tech.torravel.fastingapp.ui.courses.list.CoursesListViewModel

suspend fun CoursesListLoadAction(viewModel: CoursesListViewModel, title: String) {
	viewModel.applyCourseInteractor.manager.loadCourse(title)
}
