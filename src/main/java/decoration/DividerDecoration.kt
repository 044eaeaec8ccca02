package decoration

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import fasteasy.dailyburn.fastingtracker.R

class DividerDecoration(context: Context) : DividerItemDecoration(context, DividerItemDecoration.VERTICAL) {
  /**
   * The custom drawable is set only if the resource resolves; otherwise the default divider stays.
   */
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
    // Without a bound adapter itemCount is 0, so only position -1 matches the last-item check.
    val itemCount = viewHolder.bindingAdapter?.itemCount ?: 0

    // No divider after the last item
    if (position == itemCount - 1) {
      // Zeroes every offset so the last item reserves no divider space.
      outRect.setEmpty()
    } else {
      super.getItemOffsets(outRect, view, parent, state)
    }
  }
}
