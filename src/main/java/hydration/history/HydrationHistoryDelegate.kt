/*
 * Row adapter that inflates the hydration history item layout for every view type and wraps it in
 * a DailyHistoryViewHolder given this adapter. Diffing and clicks go to the base adapter.
 */
package hydration.history

import adapters.BaseListAdapter
import adapters.BindingViewHolder
import app.history.adapter.ItemDiffCallback
import android.view.LayoutInflater
import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemHydrationHistoryBinding
import hydration.dailyhistory.DailyHistoryViewHolder

class HydrationHistoryDelegate(
    diffCallback: ItemDiffCallback,
    onItemClick: (Any) -> Unit
) : BaseListAdapter(diffCallback, onItemClick) {

    companion object {
        @JvmField
        val itemSpec = ItemDiffCallback(2)
    }

    override fun createViewHolder(parent: RecyclerView, viewType: Int): BindingViewHolder {
        // Inflated unattached, since the RecyclerView adds the row view itself.
        val binding = ItemHydrationHistoryBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )

        return DailyHistoryViewHolder(this, binding)
    }
}
