/*
 * Shows the course page in StoryTheme by passing this fragment and the view model scoped to it to
 * CoursePageScreen.
 */
package tech.torravel.fastingapp.ui.courses.details

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.fragment.app.viewModels
import app.coursepage2.OnScreenLoad
import app.coursepage.HiltFragment
import dagger.hilt.android.AndroidEntryPoint
import app.theme.StoryTheme

@AndroidEntryPoint
class CoursePageFragment : HiltFragment() {

    private val viewModel: CoursePageViewModel by viewModels<CoursePageViewModel>()

    @Composable
    override fun renderContent() {
        StoryTheme {
            CoursePageScreen(viewModel, this)
        }

        // Keyed on Unit, so the load event is sent once when this content enters composition, not
        // on every recomposition.
        LaunchedEffect(Unit) {
            viewModel.sendEvent(OnScreenLoad.INSTANCE)
        }
    }
}
