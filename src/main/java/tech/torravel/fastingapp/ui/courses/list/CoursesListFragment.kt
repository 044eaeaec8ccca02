package tech.torravel.fastingapp.ui.courses.list

import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import app.course.CoursesListFragmentBase
import app.course.CoursesListScreenContent
import app.course.intent.OnApplyButtonClicked
import androidx.fragment.app.clearFragmentResultListener
import androidx.fragment.app.setFragmentResultListener
import app.course.onCourseResult
import app.theme.StoryTheme
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class CoursesListFragment : CoursesListFragmentBase() {

    internal val viewModel: CoursesListViewModel by viewModels()

    override fun onResume() {
        super.onResume()
        // Each result delivers a course, whose id is passed on to the view model as
        // OnApplyButtonClicked.
        setFragmentResultListener("key_course_applied_click") { key, bundle -> onCourseResult(this, key, bundle) }
    }

    override fun onPause() {
        super.onPause()
        // This key must stay identical to the one registered in onResume.
        clearFragmentResultListener("key_course_applied_click")
    }

    @Composable
    override fun renderContent() {
        StoryTheme {
            CoursesListScreenContent(this)
        }
    }
}
