package tech.torravel.fastingapp.ui.fasting.body_status_a

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import bodystatus.FastingUpdated
import app.fasting2.ScreenLoaded
import dagger.hilt.android.AndroidEntryPoint
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import screen.ComposeScreenFragment
import tech.torravel.fastingapp.services.fasting.QuasaBexViewModel
import theme.ScreenSurface

@AndroidEntryPoint
class BodyStatusFragment : ComposeScreenFragment() {

    private val bodyStatusViewModel: BodyStatusViewModel by viewModels()
    /**
     * This view model is scoped to the activity, so the fasting state comes from the instance the
     * host activity shares.
     */
    private val quasaBexViewModel: QuasaBexViewModel by activityViewModels()

    @Composable
    override fun ScreenContent() {
        ScreenSurface {
            BodyStatusScreen(viewModel = bodyStatusViewModel)
        }
        val fastingStatusFlow = quasaBexViewModel.stateFlow
            .map { it.fastingStatus }
        val lifecycleOwner = viewLifecycleOwner
        val lifecycleFlow = fastingStatusFlow
            .flowWithLifecycle(lifecycleOwner.lifecycle, Lifecycle.State.STARTED)
        lifecycleOwner.lifecycleScope.launch(EmptyCoroutineContext) {
            lifecycleFlow.collect { status ->
                bodyStatusViewModel.onEvent(FastingUpdated(status))
            }
        }
        // The Unit key makes this run once per entry into composition, not on every recomposition,
        // so the load event is logged once.
        LaunchedEffect(Unit) {
            bodyStatusViewModel.onEvent(ScreenLoaded)
        }
    }
}
