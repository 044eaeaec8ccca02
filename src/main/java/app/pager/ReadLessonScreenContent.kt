package app.pager

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.fragment.app.findFragment
import app.state4.CollectEffects
import app.ui.effects.EffectFunction
import fasteasy.dailyburn.fastingtracker.R
import readlesson.ReadLessonEvent
import tech.torravel.fastingapp.ui.courses.read_lesson.ReadLessonFragment
import tech.torravel.fastingapp.ui.courses.read_lesson.ReadLessonViewModel

/**
 * Stand-in: the reader's content (its pieces in app.pager pass the composer by hand or post events the view model
 * does not name). Close, the page and the page count with a row to the next page, then the end card with the helpful
 * answers and the next-lesson button; each posts the event ReadLessonViewModel handles. Effects go through
 * EffectFunction kind 8.
 */
@Composable
fun ReadLessonScreenContent(viewModel: ReadLessonViewModel) {
    val state = viewModel.state.collectAsState().value
    val fragment = LocalView.current.findFragment<ReadLessonFragment>()
    viewModel.CollectEffects { EffectFunction(8, fragment)(it, null) }
    // The pages are the lesson's, then the end card (the helpful question and the next lesson): PageChanged carries
    // the index of the page shown, so the end card's is the page count.
    val page = state.pagePosition
    Column(Modifier.fillMaxSize()) {
        Text("X", Modifier.clickable { viewModel.sendEvent(ReadLessonEvent.ShowConfirmationPopup) }.padding(16.dp))
        if (page < state.pagesCount) {
            Text(state.contentList.getOrNull(page).toString(), Modifier.padding(16.dp))
            Text("${page + 1} / ${state.pagesCount}", Modifier.padding(16.dp))
            Text(">", Modifier.clickable { viewModel.sendEvent(ReadLessonEvent.PageChanged(page + 1)) }.padding(16.dp))
        } else {
            Text(stringResource(R.string.lesson_helpful), Modifier.padding(16.dp))
            Text("+", Modifier.clickable { viewModel.sendEvent(ReadLessonEvent.LikeClicked) }.padding(16.dp))
            Text("-", Modifier.clickable { viewModel.sendEvent(ReadLessonEvent.DislikeClicked) }.padding(16.dp))
            Text(stringResource(R.string.lesson_next), Modifier.clickable { viewModel.sendEvent(ReadLessonEvent.NextLessonClicked) }.padding(16.dp))
        }
    }
}
