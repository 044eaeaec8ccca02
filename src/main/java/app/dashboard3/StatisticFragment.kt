/*
 * Hosts the statistics screen. It draws the screen from the view model's state, routes the view
 * model's effects to a handler, and, on first composition, launches the block that reports the
 * view and the step permission. Events from the screen go back through viewModel.sendEvent.
 */
package app.dashboard3

import analytics.AnalyticsTracker
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.fragment.app.viewModels
import androidx.compose.runtime.collectAsState
import components.StatisticScreen
import dagger.hilt.android.AndroidEntryPoint
import app.state4.CollectEffects
import app.mealplan4.EffectHandlerAdapter as FragmentEffectLambda
import javax.inject.Inject
import app.ui3.PermissionRequester
import tech.torravel.fastingapp.ui.statistic.StatisticViewModel

@AndroidEntryPoint
class StatisticFragment : HiltFragmentBase() {
    @Inject
    lateinit var permissionsManager: PermissionRequester

    @Inject
    lateinit var analyticsTracker: AnalyticsTracker

    internal val viewModel: StatisticViewModel by viewModels()

    @Composable
    override fun renderContent() {
        val state = viewModel.state.collectAsState()
        viewModel.CollectEffects { effect -> FragmentEffectLambda(23, this)(effect, null) }
        // The Unit key keeps the effect from restarting on recomposition, so the events are sent
        // once each time the screen enters composition.
        LaunchedEffect(
            Unit,
            StatisticEventSuspendLambda(this, null),
        )
        StatisticScreen(
            state.value,
            viewModel::sendEvent,
        )
    }
}
