/*
 * Compose-rendered fragment that shows the body status screen and feeds it fasting progress from
 * an activity-scoped view model. Only Bound states are forwarded, as FastingUpdated events, and
 * only while the view lifecycle is at least STARTED. ScreenLoaded is sent once when the content
 * enters composition, so the view model can log the load.
 */
package tech.torravel.fastingapp.ui.fasting.body_status_a

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import bodystatus.FastingUpdated
import bodystatus.ScreenLoaded
import dagger.hilt.android.AndroidEntryPoint
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.filterIsInstance
import app.fasting.Bound
import kotlinx.coroutines.launch
import app.bodystatus2.HiltBaseFragment
import tech.torravel.fastingapp.services.fasting.QuasaBexViewModel
import app.theme.StoryTheme
import app.state4.CollectEffects
import androidx.navigation.fragment.findNavController

@AndroidEntryPoint
class BodyStatusFragment : HiltBaseFragment() {

    private val bodyStatusViewModel: BodyStatusViewModel by viewModels()
    /**
     * Scoped to the activity, so it is shared with other fragments of the same activity rather
     * than created for this screen.
     */
    private val quasaBexViewModel: QuasaBexViewModel by activityViewModels()

    @Composable
    override fun renderContent() {
        StoryTheme {
            BodyStatusScreen(viewModel = bodyStatusViewModel)
        }
        val fastingStatusFlow = quasaBexViewModel.state
            .filterIsInstance<Bound>()
        val lifecycleOwner = viewLifecycleOwner
        val lifecycleFlow = fastingStatusFlow
            .flowWithLifecycle(lifecycleOwner.lifecycle, Lifecycle.State.STARTED)
        // Keyed on the view lifecycle owner, so collection restarts only if that owner changes,
        // not on every recomposition.
        LaunchedEffect(lifecycleOwner) {
            lifecycleFlow.collect { status ->
                bodyStatusViewModel.sendEvent(FastingUpdated(status))
            }
        }
        // Back (the view model's only effect) leaves the screen.
        bodyStatusViewModel.CollectEffects { if (it == bodystatus.BodyStatusEvent.Back) findNavController().popBackStack() }
        LaunchedEffect(Unit) {
            bodyStatusViewModel.sendEvent(ScreenLoaded)
        }
    }
}
