/*
 * Binds the course list screen in Compose: it observes the view model state, routes effects,
 * reports the first load once, and turns a returned course into an apply event.
 */
package app.course

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics
import app.course.intent.OnApplyButtonClicked
import app.model.Course
import androidx.core.os.BundleCompat
import app.state4.CollectEffects
import app.ui.effects.EffectFunction
import app.ui4.showCourses
import tech.torravel.fastingapp.ui.courses.list.CoursesListFragment

@Composable
internal fun CoursesListScreenContent(fragment: CoursesListFragment) {
	val state = fragment.viewModel.state.collectAsState()
	fragment.viewModel.CollectEffects { EffectFunction(6, fragment)(it, null) }
	// LaunchedEffect keyed on Unit runs only on first composition, so recompositions do not resend
	// the loaded event.
	LaunchedEffect(Unit) { CoursesListEventEmitter(fragment) }
	showCourses(state.value, fragment.viewModel::sendEvent,
			Modifier.semantics(mergeDescendants = false, properties = CoursesListStateLambda.semanticsFirst))
}

internal fun onCourseResult(fragment: CoursesListFragment, requestKey: String, bundle: Bundle) {
	val course: Course? = BundleCompat.getParcelable(bundle, "arg_course", Course::class.java)
	// A bundle without a Course under arg_course sends nothing.
	if (course != null) {
		fragment.viewModel.sendEvent(OnApplyButtonClicked(course.id))
	}
}
