/*
 * Draws one pager page as a WeekView of the Week at that index, which must be valid for pages,
 * with the shared spacing and click handler.
 */
package app.ui7

import androidx.compose.foundation.pager.PagerScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import calendar.WeekView
import journal.Week

class PagerPageContent(
    private val pages: List<Week>,
    private val pageSpacing: Float,
    private val onPageClick: (Int) -> kotlin.Unit,
) {
    @Composable
    fun PagerScope.invoke(page: Int) {
        val journalWeek = pages[page]
        // The wrapper lambda is rebuilt only when onPageClick changes, which gives WeekView a
        // stable callback across recompositions.
        val onClick = remember(onPageClick) { { value: Int -> onPageClick(value) } }
        WeekView(
            journalWeek,
            Modifier,
            pageSpacing,
            onClick
        )
    }
}
