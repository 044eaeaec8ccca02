package tech.torravel.fastingapp.ui.insights.read_mode

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.fasting.model.YesNoAnswer
import app.insights.readmode.InsightsReadModeEvent
import fasteasy.dailyburn.fastingtracker.R

/**
 * Stand-in for the read mode's content (InsightsReadModeFragment draws it; the tree names only its call): on the
 * story's colour, the page shown and the page count, a row to turn to the next page, the bookmark, the helpful
 * answers (the given one marked "✓"), the next story and close, each sending the event the view model handles (the fragment reports the screen
 * shown, and its effects). The first page is
 * announced as a pager would once the pages are in.
 */
@Composable
fun StoryReadModeScreen(viewModel: InsightsReadModeViewModel) {
    val state by viewModel.state.collectAsState()
    LaunchedEffect(state.contentList.size) {
        if (state.contentList.isNotEmpty() && state.pagePosition < 0) viewModel.sendEvent(InsightsReadModeEvent.PageChanged(0))
    }
    Column(Modifier.fillMaxSize().background(state.backgroundColor)) {
        Text("${state.pagePosition + 1} / ${state.pagesCount}")
        if (state.pagePosition + 1 < state.contentList.size) {
            TextButton(onClick = { viewModel.sendEvent(InsightsReadModeEvent.PageChanged(state.pagePosition + 1)) }) { Text("Next page") }
        }
        TextButton(onClick = { viewModel.sendEvent(InsightsReadModeEvent.BookmarkClicked) }) {
            Text(if (state.isBookmark) "Saved" else "Save")
        }
        TextButton(onClick = { viewModel.sendEvent(InsightsReadModeEvent.HelpfulClicked) }) { Text((if (state.helpfulState == YesNoAnswer.YES) "✓ " else "") + stringResource(R.string.insights_helpful_yes)) }
        TextButton(onClick = { viewModel.sendEvent(InsightsReadModeEvent.NotHelpfulClicked) }) { Text((if (state.helpfulState == YesNoAnswer.NO) "✓ " else "") + stringResource(R.string.insights_helpful_no)) }
        TextButton(onClick = { viewModel.sendEvent(InsightsReadModeEvent.NextStoryClicked) }) { Text(stringResource(R.string.insights_read_mode_next_story)) }
        TextButton(onClick = { viewModel.sendEvent(InsightsReadModeEvent.CloseClicked) }) { Text("Close") }
    }
}
