package decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Written from its callers (ViewBindings.setItemSpacing): [spacing] pixels before each row whose adapter position
 * [filter] accepts, and after the last one, along the list's orientation (left and right on a horizontal list).
 */
class RecyclerItemDecoration(private val spacing: Int, private val filter: (Int) -> Boolean) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION || !filter(position)) return
        val after = if (position == state.itemCount - 1) spacing else 0
        if ((parent.layoutManager as? LinearLayoutManager)?.orientation == RecyclerView.HORIZONTAL) {
            outRect.set(spacing, 0, after, 0)
        } else {
            outRect.set(0, spacing, 0, after)
        }
    }
}
