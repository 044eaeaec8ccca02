/*
 * Spreads a fixed spacing between the two columns of a grid and adds top spacing to every row
 * except the first.
 */
package decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class GridSpacingDecoration(private val spacing: Int) : RecyclerView.ItemDecoration() {
  override fun getItemOffsets(
    outRect: Rect,
    view: View,
    parent: RecyclerView,
    state: RecyclerView.State
  ) {
    val position = parent.getChildAdapterPosition(view)
    processGridStartOffset(outRect, position)
  }

  /**
   * Processes standard offsets for grid items.
   */
  private fun processGridStartOffset(outRect: Rect, position: Int) {
    val spanCount = 2
    // Operators run left to right; for spacing 10, column 0 gets left 0 and right 5, and column 1
    // gets left 5 and right 0.
    outRect.left = position % spanCount * spacing / spanCount
    outRect.right = spacing - (position % spanCount + 1) * spacing / spanCount

    // Positions 0 and 1 form the first row, so they get no top spacing.
    if (position >= spanCount) {
      outRect.top = spacing
    }
  }
}
