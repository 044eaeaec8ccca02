/*
 * Immutable UI state for reading a lesson: content items, background as both Color and Int, page
 * position and count, helpfulness answer and last-lesson flag.
 */
package app.lesson

import androidx.compose.ui.graphics.Color
import app.fasting.model.YesNoAnswer
import app.state4.UiState

data class ReadLessonState(
    val contentList: List<Any>,
    val backgroundColor: Color,
    val backgroundColorInt: Int,
    val pagePosition: Int,
    val pagesCount: Int,
    val helpfulState: YesNoAnswer,
    val isLastLesson: Boolean
) : UiState
