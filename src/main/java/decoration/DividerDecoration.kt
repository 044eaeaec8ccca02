/*
 * Draws a vertical list divider with the bg_divider drawable under every item except the adapter's
 * last one, both when reserving space and when drawing. onDraw clips to the padding when
 * clipToPadding is set. Each divider sits at the bottom of its item's decorated bounds and is
 * shifted by translationY, so it follows items while they animate.
 */
package decoration

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.view.View
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import fasteasy.dailyburn.fastingtracker.R
import kotlin.math.roundToInt

class DividerDecoration(context: Context) : DividerItemDecoration(context, DividerItemDecoration.VERTICAL) {
  init {
    ResourcesCompat.getDrawable(
      context.resources,
      R.drawable.bg_divider,
      context.theme
    )?.let { setDrawable(it) }
  }

  override fun getItemOffsets(
    outRect: Rect,
    view: View,
    parent: RecyclerView,
    state: RecyclerView.State
  ) {
    super.getItemOffsets(outRect, view, parent, state)

    val viewHolder = parent.getChildViewHolder(view)
    val position = viewHolder.bindingAdapterPosition
    // With no binding adapter the count is 0, so the last-item index becomes -1, the same value as
    // RecyclerView.NO_POSITION.
    val itemCount = viewHolder.bindingAdapter?.itemCount ?: 0

    // No divider after the last item
    if (position == itemCount - 1) {
      // Reserves no space under the last item.
      outRect.setEmpty()
    } else {
      super.getItemOffsets(outRect, view, parent, state)
    }
  }

  override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
    val divider = drawable ?: return
    // Without a layout manager no children are laid out, so nothing is drawn.
    if (parent.layoutManager == null) return
    // The save is paired with the restore after the loop, so the clip does not leak to later
    // drawing.
    c.save()
    val left: Int
    val right: Int
    if (parent.clipToPadding) {
      left = parent.paddingLeft
      right = parent.width - parent.paddingRight
      c.clipRect(left, parent.paddingTop, right, parent.height - parent.paddingBottom)
    } else {
      left = 0
      right = parent.width
    }
    val bounds = Rect()
    for (i in 0 until parent.childCount) {
      val child = parent.getChildAt(i)
      val holder = parent.getChildViewHolder(child)
      // No divider after the last item
      if (holder.bindingAdapterPosition == (holder.bindingAdapter?.itemCount ?: 0) - 1) continue
      parent.getDecoratedBoundsWithMargins(child, bounds)
      val bottom = bounds.bottom + child.translationY.roundToInt()
      // The divider fills the bottom of the item's bounds: with bottom 200 and an intrinsic height
      // of 2, it spans 198 to 200.
      val top = bottom - divider.intrinsicHeight
      divider.setBounds(left, top, right, bottom)
      divider.draw(c)
    }
    c.restore()
  }
}
