package app.history.adapter

import android.view.View
import fasting.Fasting

/**
 * Keeps the holder rather than the item, so each click reads whatever item is bound at that
 * moment.
 */
internal class ItemClickListener(
    val adapter: FastingHistoryAdapter,
    private val holder: HistoryItemViewHolder,
    private val kind: Int
) : View.OnClickListener {

    // 0 opens the item, anything else hands it to the listener
    override fun onClick(view: View) {
        when (kind) {
            0 -> adapter.onItemClicked.invoke(holder.item as Fasting)
            else -> adapter.listener.accept(holder.item as Fasting)
        }
    }
}
