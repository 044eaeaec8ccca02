package tech.torravel.fastingapp.ui.insights.read_mode

import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import app.insights.HiltInsightsReadModeFragment
import app.theme.StoryTheme

@AndroidEntryPoint
class InsightsReadModeFragment : HiltInsightsReadModeFragment() {

    /**
     * viewModels() ties the ViewModel to this fragment, so reading time and loaded pages survive
     * configuration changes.
     */
    private val viewModel: InsightsReadModeViewModel by viewModels()

    @Composable
    override fun renderContent() {
        StoryTheme {
            StoryReadModeScreen(viewModel = viewModel)
        }
    }

    companion object {
        const val INITIAL_INDEX = 0
    }
}
