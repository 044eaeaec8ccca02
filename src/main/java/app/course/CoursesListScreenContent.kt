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
import app.ui.effects.bindEffects
import app.ui4.showCourses
import tech.torravel.fastingapp.ui.courses.list.CoursesListFragment

@Composable
internal fun CoursesListScreenContent(fragment: CoursesListFragment) {
	val state = fragment.viewModel.state.collectAsState()
	bindEffects(fragment.viewModel, fragment::handleEffect)
	// The Unit key means the load intent is sent once when the composable enters, not on every
	// recomposition.
	LaunchedEffect(Unit) { CoursesListEventEmitter(fragment) }
	showCourses(state.value, fragment.viewModel::cancelAndStart,
			Modifier.semantics(mergeDescendants = false, properties = CoursesListStateLambda.semanticsFirst))
}

internal fun onCourseResult(fragment: CoursesListFragment, requestKey: String, bundle: Bundle) {
	// A missing or mismatched "arg_course" yields null, and the result is then ignored.
	val course: Course? = BundleCompat.getParcelable(bundle, "arg_course", Course::class.java)
	if (course != null) {
		fragment.viewModel.cancelAndStart(OnApplyButtonClicked(course.id))
	}
}
