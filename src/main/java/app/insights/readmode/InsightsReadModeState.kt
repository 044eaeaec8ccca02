/*
 * Holds what the insights read mode shows: content pages, the background colour in two forms, page
 * position and reader answers.
 */
package app.insights.readmode

import androidx.compose.ui.graphics.Color
import app.core2.LabelProvider
import app.fasting.model.YesNoAnswer
import app.state4.UiState

data class InsightsReadModeState(
    val contentList: List<Any>,
    val backgroundColor: Color,
    val backgroundColorInt: Int,
    val pagePosition: Int,
    val pagesCount: Int,
    val isBookmark: Boolean,
    val helpfulState: YesNoAnswer,
    val buttonText: LabelProvider,
) : UiState {
    /**
     * Position 0 gives 0 and the last index gives 100; with 5 items, position 2 gives 2 / 4 * 100
     * = 50.
     */
    fun progressPercent(): Int = if (contentList.size == 1) 100 else (pagePosition.toDouble() / (contentList.size - 1) * 100).toInt()
}
