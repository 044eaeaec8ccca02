package app.course

import androidx.compose.foundation.lazy.LazyListState
import app.course.intent.CoursesListState

suspend fun CoursesListRetryLoader(state: CoursesListState, scope: LazyListState) {
	val index: Int = state.scrollToCourseIndex
	// Negative indexes are skipped; only zero or above reach scrollToItem.
	if (index >= 0) {
		scope.scrollToItem(index)
	}
}
