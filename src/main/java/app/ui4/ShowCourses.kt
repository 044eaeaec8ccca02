/*
 * Renders the course list screen from a CoursesListState and reports every user action to onEvent
 * as a ScreenEvent. A back button sits at the top. When the state carries an error message and has
 * no courses, the message and a reload action appear above the list. The list shows only the
 * CourseDataEvent entries, by course name. A LaunchedEffect watches the list's scroll state and
 * reports the index of the last visible item whenever it changes.
 */
package app.ui4

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.course.intent.CourseDataEvent
import app.course.intent.CoursesListState
import app.course.intent.OnBackClicked
import app.course.intent.OnCourseClicked
import app.course.intent.OnReloadClicked
import app.course.intent.OnScrolledToPosition
import app.course.intent.ScreenEvent
import fasteasy.dailyburn.fastingtracker.R
import kotlinx.coroutines.flow.filterNotNull

/**
 * Stand-in: the tree shows only its call (CoursesListScreenContent); the list's pieces in app.course2 pass the
 * composer by hand. Back, then the state's courses by name (a tap sends OnCourseClicked), or its error with reload; the
 * last course shown is reported (OnScrolledToPosition), as the decompiled list's FunctionAdapter kind 19 does.
 */
@Composable
fun showCourses(state: CoursesListState, onEvent: (ScreenEvent) -> Unit, modifier: Modifier = Modifier) {
    Column(modifier.fillMaxSize()) {
        IconButton(onClick = { onEvent(OnBackClicked.INSTANCE) }) {
            Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
        }
        // An errorMessageResId of -1 means no error, and the error block also needs an empty list,
        // so an error that arrives while courses are loaded shows only the list.
        if (state.errorMessageResId != -1 && state.coursesList.isEmpty()) {
            Text(stringResource(state.errorMessageResId), Modifier.padding(16.dp))
            Text(stringResource(R.string.action_reload), Modifier.clickable { onEvent(OnReloadClicked.INSTANCE) }.padding(16.dp))
        }
        val listState = rememberLazyListState()
        // The effect is keyed on the remembered list state, so it starts once and is cancelled
        // when the screen leaves composition. snapshotFlow emits only when the read index changes,
        // and filterNotNull drops the null of an empty layout. For example, with items 0 to 7 on
        // screen it reports 7, and scrolling until item 12 is last reports 12.
        LaunchedEffect(listState) {
            snapshotFlow { listState.layoutInfo.visibleItemsInfo.lastOrNull()?.index }.filterNotNull().collect { onEvent(OnScrolledToPosition(it)) }
        }
        LazyColumn(state = listState) {
            // Entries of other types are dropped. The primary value must be unique among the shown
            // courses, because LazyColumn rejects duplicate keys.
            items(state.coursesList.filterIsInstance<CourseDataEvent>(), key = { it.primary }) { item ->
                Text(item.courseData.name, Modifier.clickable { onEvent(OnCourseClicked(item.courseData)) }.padding(16.dp))
            }
        }
    }
}
