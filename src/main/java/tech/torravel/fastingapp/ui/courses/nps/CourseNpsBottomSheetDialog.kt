/*
 * Shows the course rating bottom sheet inside StoryTheme. It collects the view model's state with
 * lifecycle awareness and recomposes the content on each change. Score changes are sent back as
 * view model events. Once per entry into composition, it runs CourseNpsSendEvent for this dialog.
 */
package tech.torravel.fastingapp.ui.courses.nps

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.theme.StoryTheme
import ui.nps.compose.BaseInjectedFragment
import ui.nps.compose.CourseNpsSendEvent
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class CourseNpsBottomSheetDialog : BaseInjectedFragment() {
    val maxHeightRatio: Double = 0.92

    private val viewModel: CourseNpsBottomSheetViewModel by viewModels()

    @Composable
    override fun renderSheetContent() {
        StoryTheme {
            // Collection pauses while the lifecycle is below STARTED, so no state is read while
            // the dialog is in the background.
            val state by viewModel.state.collectAsStateWithLifecycle()

            CourseNpsBottomSheetContent(
                state = state,
                onScoreTierChanged = viewModel::sendEvent,
            )
        }
        // Keyed on Unit, this runs once when the content enters composition, not on each
        // recomposition.
        LaunchedEffect(Unit) {
            CourseNpsSendEvent(this@CourseNpsBottomSheetDialog)
        }
    }
}
