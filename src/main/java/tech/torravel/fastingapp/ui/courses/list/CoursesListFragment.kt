package tech.torravel.fastingapp.ui.courses.list

import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import app.course.CoursesListFragmentBase
import app.course.CoursesListScreenContent
import app.course.intent.OnApplyButtonClicked
import app.fragment.clearResultListener
import app.fragment.setResultListener
import app.theme.StoryTheme
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class CoursesListFragment : CoursesListFragmentBase() {

    private val viewModel: CoursesListViewModel by viewModels()

    override fun onResume() {
        super.onResume()
        // Each result delivers a course id, which is passed on to the view model as
        // OnApplyButtonClicked.
        setResultListener("key_course_applied_click") { courseId ->
            viewModel.sendEvent(OnApplyButtonClicked(courseId))
        }
    }

    override fun onPause() {
        super.onPause()
        // This key must stay identical to the one registered in onResume.
        clearResultListener("key_course_applied_click")
    }

    @Composable
    override fun renderContent() {
        StoryTheme {
            CoursesListScreenContent(viewModel = viewModel)
        }
    }
}
