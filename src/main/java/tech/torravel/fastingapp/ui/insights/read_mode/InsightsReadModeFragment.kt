package tech.torravel.fastingapp.ui.insights.read_mode

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import app.insights.HiltInsightsReadModeFragment
import app.insights.InsightsReadModeSendEventCoroutine
import app.insights.readmode.InsightsReadModeEvent
import app.theme.StoryTheme
import app.state4.CollectEffects

@AndroidEntryPoint
class InsightsReadModeFragment : HiltInsightsReadModeFragment() {

    /**
     * viewModels() ties the ViewModel to this fragment, so reading time and loaded pages survive
     * configuration changes.
     */
    internal val viewModel: InsightsReadModeViewModel by viewModels()

    // The reading time (the close event's "time") counts the spans the screen is resumed: each resume starts one, each
    // pause adds it.
    override fun onResume() {
        super.onResume()
        viewModel.sendEvent(InsightsReadModeEvent.ScreenResumed)
    }

    override fun onPause() {
        viewModel.sendEvent(InsightsReadModeEvent.ScreenPaused)
        super.onPause()
    }

    @Composable
    override fun renderContent() {
        // The screen shown is reported once (ScreenLoaded).
        LaunchedEffect(Unit) { InsightsReadModeSendEventCoroutine(this@InsightsReadModeFragment)(this) }
        viewModel.CollectEffects { app.ui.effects.EffectFunction(22, this@InsightsReadModeFragment)(it, null) }
        StoryTheme {
            StoryReadModeScreen(viewModel = viewModel)
        }
    }

    companion object {
        const val INITIAL_INDEX = 0
    }
}
