/*
 * Adds one shimmer placeholder for the page after the given courses in a new state.
 */
package app.course

import app.course.intent.CoursesListState
import app.course.intent.ShimmerEvent
import app.courses.CoursesState
import app.courses.Shimmer

internal class CoursesListStateUpdater(private val id: Int, private val page: String,
									   private val courses: List<Any?>) : Function1<Any?, Any?> {
	override operator fun invoke(p0: Any?): Any? {
		// Id 0 copies the given state; other ids only cast it and build a new CoursesState. Three
		// courses yield four items.
		if (id == 0) {
			val state = p0 as CoursesListState
			val shimmerData = listOf(ShimmerEvent(page))
			return state.copy(courses + shimmerData)
		} else {
			p0 as CoursesState
			val shimmerData = listOf(Shimmer(page))
			@Suppress("UNCHECKED_CAST")
			return CoursesState(
					(courses + shimmerData) as List<app.model.Course>, 0
			)
		}
	}
}
