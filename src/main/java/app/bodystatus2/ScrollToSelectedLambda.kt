/*
 * Brings the list item for the current page into view, at index currentPage * 2. If that item is
 * among the laid-out items, the list scrolls by just enough pixels, plus a 16dp margin, to place
 * it inside the viewport. Otherwise the list moves straight to that index.
 */
package app.bodystatus2

import app.bodystatus3.BodyStatusState
import app.ui4.nullIfNegative
import app.util.dpToPx
import cf.a_2
import app.dispatch2.i0_2
import app.dispatch2.l_2
import app.dispatch2.y_2
import app.dispatch2.z_2

class ScrollToSelectedLambda(
  private val listState: i0_2,
  private val state: BodyStatusState,
) : suspend (dq.i0_2) -> Unit {
  override suspend fun invoke(scope: dq.i0_2) {
    val selectedIndex: Int = state.currentPage * 2
    val items = (listState.j() as y_2).g
    val position = items.indexOfLast { (it as z_2).a == selectedIndex }
    val itemInfo: l_2? = nullIfNegative(position)?.let { items[it] as l_2? }
    val itemOffset: Float? =
      if (itemInfo != null) {
        val viewportStart = (listState.j() as y_2).h
        val viewport = IntRange(viewportStart, (listState.j() as y_2).i)
        val item = itemInfo as z_2
        val start = item.o
        val size = item.p
        var delta = 0
        // Scroll only when the item is not fully inside the viewport, keeping a 16dp margin
        if (!(start in viewport && start + size in viewport)) {
          if (start < viewportStart) {
            // For example, with a viewport of 0..1000, an item starting at -50, and 16dp equal to
            // 40px, delta is -90.
            delta = start - viewportStart - dpToPx(16).toInt()
          } else if (start + size > viewport.last) {
            delta = start + size - viewport.last + dpToPx(16).toInt()
          }
        }
        // delta stays 0 when the item already fits inside the viewport, so the scroll call still
        // runs, with a distance of 0.
        delta.toFloat()
      } else {
        null
      }
    if (itemOffset != null) {
      a_2.o(listState, itemOffset)
    } else {
      i0_2.f(listState, state.currentPage * 2)
    }
  }
}
