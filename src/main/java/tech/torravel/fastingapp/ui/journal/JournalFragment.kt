package tech.torravel.fastingapp.ui.journal

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import dagger.hilt.android.AndroidEntryPoint
import app.journal2.JournalHiltFragmentBase
import app.theme.StoryTheme

@AndroidEntryPoint
class JournalFragment : JournalHiltFragmentBase() {

    private val viewModel: JournalViewModel by viewModels()

    @Composable
    override fun RenderContent() {
        StoryTheme {
            // Collection stops while the lifecycle is below STARTED and resumes with the latest
            // value.
            val state = viewModel.uiState.collectAsStateWithLifecycle().value
            val pastGoals = viewModel.achievedGoalHistoryFlow.collectAsStateWithLifecycle().value
            val emoEntries = viewModel.emotionEntriesByDateFlow.collectAsStateWithLifecycle().value
            val healthEntries = viewModel.healthEntriesByDateFlow.collectAsStateWithLifecycle().value
            val calendarModel = viewModel.calendarModel.collectAsStateWithLifecycle().value
            // toInt() truncates, so a progress of 42.9 shows as 42.
            val stepProgress = viewModel.stepsUiProgress.collectAsStateWithLifecycle().value.toInt()

            JournalScreen(
                state = state,
                achievedFastingGoalList = pastGoals,
                emotionEntriesByDate = emoEntries,
                healthEntriesByDate = healthEntries,
                calendarData = calendarModel,
                goalProgress = stepProgress,
                event = viewModel::sendEvent
            )
        }

        // The Unit key runs this once per entry into composition. Recomposition does not restart
        // it, and leaving composition cancels it.
        LaunchedEffect(Unit) {
            viewModel.awaitRefreshWorks()
        }
    }

    companion object {
        const val INITIAL_INDEX = 0
    }
}
