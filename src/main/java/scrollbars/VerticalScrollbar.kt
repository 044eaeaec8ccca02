package scrollbars

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * Draws a thumb at the right edge over a lazy list, sized and placed by the visible share of its
 * items.
 */
fun Modifier.verticalScrollbar(state: LazyListState): Modifier = drawWithContent {
    drawContent()
    val total = state.layoutInfo.totalItemsCount
    val visible = state.layoutInfo.visibleItemsInfo.size
    if (total == 0 || visible >= total) return@drawWithContent
    val width = 4.dp.toPx()
    val thumbHeight = size.height * visible / total
    val top = size.height * state.firstVisibleItemIndex / total
    drawRect(Color.Gray, Offset(size.width - width, top), Size(width, thumbHeight))
}
