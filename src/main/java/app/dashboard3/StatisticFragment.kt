package app.dashboard3

import analytics.AnalyticsTracker
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.fragment.app.viewModels
import common.collectState
import components.StatisticScreen
import dagger.hilt.android.AndroidEntryPoint
import effects.CollectEffects
import event.ViewModelEventLambda
import handler.FragmentEffectLambda
import javax.inject.Inject
import app.ui3.PermissionRequester
import tech.torravel.fastingapp.ui.statistic.StatisticViewModel

@AndroidEntryPoint
class StatisticFragment : BaseStatisticFragment() {
    @Inject
    lateinit var permissionsManager: PermissionRequester

    @Inject
    lateinit var analyticsTracker: AnalyticsTracker

    /**
     * viewModels() scopes this to the fragment, so it outlives configuration changes.
     */
    val viewModel: StatisticViewModel by viewModels()

    @Composable
    override fun renderContent() {
        // The screen recomposes on every new state value.
        val state = collectState(viewModel.state)
        CollectEffects(
            viewModel,
            FragmentEffectLambda(23, this),
        )
        // Because the key is Unit, the block runs once when this content enters composition, not
        // on each recomposition.
        LaunchedEffect(
            Unit,
            StatisticEventSuspendLambda(this, null),
        )
        StatisticScreen(
            state.value,
            ViewModelEventLambda(28, viewModel),
        )
    }
}
