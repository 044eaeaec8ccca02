package app.course

import app.dispatch2.ContentHolder
import app.course.intent.CoursesListState

suspend fun CoursesListRetryLoader(state: CoursesListState, scope: ContentHolder) {
	val index: Int = state.scrollToCourseIndex
	// Negative indexes are skipped; only zero or above reach delayFor.
	if (index >= 0) {
		ContentHolder.delayFor(scope, index)
	}
}
