/*
 * Packs six small functions into one Function1 class selected by an integer id, and the companion
 * exposes each as a typed function value. Ids 0 and 1 both turn on test tags as resource ids, 2
 * and 3 read the two labels of a LabeledEvent, and 4 and 5 clear the course list while setting an
 * error message resource.
 */
package app.course

import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import app.course.intent.CoursesListState
import app.course.intent.LabeledEvent
import fasteasy.dailyburn.fastingtracker.R
import androidx.compose.ui.semantics.testTagsAsResourceId

internal class CoursesListStateLambda(private val id: Int) : Function1<Any?, Any?> {
	override operator fun invoke(p0: Any?): Any? {
		// Any id other than 0 to 4 falls to the server error branch; an argument of the wrong type
		// throws ClassCastException at the cast.
		return when (id) {
			0 -> applySemantics(p0 as SemanticsPropertyReceiver)
			1 -> applySemantics(p0 as SemanticsPropertyReceiver)
			2 -> primaryOf(p0 as LabeledEvent)
			3 -> secondaryOf(p0 as LabeledEvent)
			4 -> withConnectionError(p0 as CoursesListState)
			else -> withServerError(p0 as CoursesListState)
		}
	}
	
	@OptIn(ExperimentalComposeUiApi::class)
	private fun applySemantics(receiver: SemanticsPropertyReceiver): Unit {
		// With this flag set, test tags in this semantics subtree are exposed as resource ids.
		receiver.testTagsAsResourceId = true
	}
	
	private fun primaryOf(event: LabeledEvent): String = event.primary
	
	private fun secondaryOf(event: LabeledEvent): String = event.secondary
	
	private fun withConnectionError(state: CoursesListState): CoursesListState = state.copy(
			coursesList = emptyList<Any?>(),
			errorMessageResId = R.string.check_internet_connection)
	
	private fun withServerError(state: CoursesListState): CoursesListState = state.copy(
			coursesList = emptyList<Any?>(),
			errorMessageResId = R.string.server_error_message)
	
	/**
	 * These casts to function types are unchecked, so each instance only works when called with
	 * the argument type its id expects.
	 */
	@Suppress("UNCHECKED_CAST")
	companion object {
		
		@JvmField
		internal val semanticsFirst: SemanticsPropertyReceiver.() -> Unit =
				CoursesListStateLambda(0) as SemanticsPropertyReceiver.() -> Unit
		
		@JvmField
		internal val semanticsSecond: SemanticsPropertyReceiver.() -> Unit =
				CoursesListStateLambda(1) as SemanticsPropertyReceiver.() -> Unit
		
		@JvmField
		internal val primaryText: (LabeledEvent) -> String =
				CoursesListStateLambda(2) as (LabeledEvent) -> String
		
		@JvmField
		internal val secondaryText: (LabeledEvent) -> String =
				CoursesListStateLambda(3) as (LabeledEvent) -> String
		
		@JvmField
		internal val noInternetError: (CoursesListState) -> CoursesListState =
				CoursesListStateLambda(4) as (CoursesListState) -> CoursesListState
		
		@JvmField
		internal val serverError: (CoursesListState) -> CoursesListState =
				CoursesListStateLambda(5) as (CoursesListState) -> CoursesListState
	}
}
