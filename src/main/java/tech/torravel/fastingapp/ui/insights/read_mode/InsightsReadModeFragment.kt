package tech.torravel.fastingapp.ui.insights.read_mode

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import app.insights.HiltInsightsReadModeFragment
import app.insights.InsightsReadModeSendEventCoroutine
import app.theme.StoryTheme

@AndroidEntryPoint
class InsightsReadModeFragment : HiltInsightsReadModeFragment() {

    /**
     * viewModels() ties the ViewModel to this fragment, so reading time and loaded pages survive
     * configuration changes.
     */
    internal val viewModel: InsightsReadModeViewModel by viewModels()

    @Composable
    override fun renderContent() {
        // The screen shown is reported once (ScreenLoaded).
        LaunchedEffect(Unit) { InsightsReadModeSendEventCoroutine(this@InsightsReadModeFragment)(this) }
        StoryTheme {
            StoryReadModeScreen(viewModel = viewModel)
        }
    }

    companion object {
        const val INITIAL_INDEX = 0
    }
}
