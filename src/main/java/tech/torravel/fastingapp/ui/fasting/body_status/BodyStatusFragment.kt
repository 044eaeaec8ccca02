/*
 * Hosts the body status Compose screen in a fragment and feeds its view model from two sources.
 * The activity-scoped fasting state is mapped into update events and collected only while the view
 * lifecycle is at least started. A screen-loaded event is sent once when the content first
 * composes. Both reach the view model through onEvent, which derives the page to show.
 */
package tech.torravel.fastingapp.ui.fasting.body_status

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import app.bodystatus3.QuasaBexStateUpdated
import app.bodystatus3.OnScreenLoadedEvent
import dagger.hilt.android.AndroidEntryPoint
import ui.base.BaseFragment
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import tech.torravel.fastingapp.services.fasting.QuasaBexViewModel
import app.theme.StoryTheme

@AndroidEntryPoint
class BodyStatusFragment : BaseFragment() {
    private val bodyStatusViewModel by viewModels<BodyStatusViewModel>()
    /**
     * Scoped to the activity, so this screen reads the same fasting state instance as the rest of
     * the activity.
     */
    private val appViewModel: QuasaBexViewModel by activityViewModels()

    @Composable
    override fun RenderContent() {
        StoryTheme {
            BodyStatusScreen(viewModel = bodyStatusViewModel)
        }

        // Forwards fasting timer updates to the screen while the view is at least started
        val fastingStateFlow = appViewModel.fastingState
            .map { QuasaBexStateUpdated(it) }
            .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
        // Keyed on Unit, so collection starts once when the content enters composition and is
        // cancelled when it leaves.
        LaunchedEffect(Unit) {
            fastingStateFlow.collect { bodyStatusViewModel.onEvent(it) }
        }

        LaunchedEffect(Unit) {
            // The view model reads currentPage when it handles this event, so analytics reports
            // whatever page the state holds at that moment.
            bodyStatusViewModel.onEvent(OnScreenLoadedEvent)
        }
    }

}
