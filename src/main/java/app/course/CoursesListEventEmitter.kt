/*
 * Sends the OnScreenLoaded event to the fragment's view model.
 */
package app.course

import app.course.intent.OnScreenLoaded
import tech.torravel.fastingapp.ui.courses.list.CoursesListFragment

suspend fun CoursesListEventEmitter(fragment1: CoursesListFragment) {
	fragment1.viewModel.sendEvent(OnScreenLoaded.INSTANCE)
}
