/*
 * Hosts the lesson reading screen, drawn in StoryTheme by its view model. While resumed, it
 * listens for the two button results of a confirmation dialog. The right button is forwarded as
 * CloseClicked and the left as HideConfirmationPopup. The back press is always consumed and passed
 * to the view model as BackPressed.
 */
package tech.torravel.fastingapp.ui.courses.read_lesson

import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import androidx.fragment.app.setFragmentResultListener
import readlesson.ReadLessonEvent
import readlesson.ReadLessonEvent.CloseClicked as OnConfirmButtonClicked
import readlesson.ReadLessonEvent.HideConfirmationPopup as OnDismissButtonClicked
import app.pager.HiltFragmentBase
import app.pager.ReadLessonScreenContent
import app.theme.StoryTheme
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ReadLessonFragment : HiltFragmentBase() {

    private val viewModel: ReadLessonViewModel by viewModels()

    /**
     * The listeners exist only between onResume and onPause, so dialog results are handled only
     * while this fragment is resumed.
     */
    override fun onResume() {
        super.onResume()
        // These keys must match the two strings used in onPause.
        setFragmentResultListener("key_click_right_btn_dialog") { _, _ -> viewModel.sendEvent(OnConfirmButtonClicked) }
        // The left button only hides the confirmation popup. The right button above sends the
        // close event.
        setFragmentResultListener("key_click_left_btn_dialog") { _, _ -> viewModel.sendEvent(OnDismissButtonClicked) }
    }

    override fun onPause() {
        super.onPause()
        // Uses the same two keys registered in onResume, so the strings must change together.
        parentFragmentManager.clearFragmentResultListener("key_click_left_btn_dialog")
        parentFragmentManager.clearFragmentResultListener("key_click_right_btn_dialog")
    }

    @Composable
    override fun renderContent() {
        StoryTheme {
            ReadLessonScreenContent(viewModel = viewModel)
        }
    }

    /**
     * Returning true always consumes the back press, leaving the view model to decide what
     * happens.
     */
    override fun handleBackPressed(): Boolean {
        viewModel.sendEvent(ReadLessonEvent.BackPressed)
        return true
    }
}
