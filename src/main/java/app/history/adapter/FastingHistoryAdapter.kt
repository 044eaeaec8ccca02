/*
 * Lists Fasting records, one HistoryItemViewHolder per row; the fragment and onItemClicked are
 * kept as fields so each row's click listeners can reach them, with row taps going to
 * onItemClicked and delete taps to the fragment's accept.
 */
package app.history.adapter

import adapters.BaseListAdapter
import adapters.BindingViewHolder
import android.view.LayoutInflater
import androidx.recyclerview.widget.RecyclerView
import fasting.Fasting
import app.binding.ItemFastingHistoryBinding
import tech.torravel.fastingapp.ui.fasting.history.FastingHistoryFragment

class FastingHistoryAdapter(
    val listener: FastingHistoryFragment,
    val onItemClicked: (Fasting) -> Unit
) : BaseListAdapter(diffCallback, null) {

    override fun createViewHolder(
        parent: RecyclerView,
        viewType: Int
    ): BindingViewHolder =
        HistoryItemViewHolder(
            adapter = this,
            binding = ItemFastingHistoryBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )

    companion object {
        // Kind 0 treats two rows as the same item when their Fasting ids are equal; this one
        // instance is shared by all adapters.
        private val diffCallback = ItemDiffCallback(kind = 0)
    }
}
