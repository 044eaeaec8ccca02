/*
 * Binds the weight history list. Each row inflates the swipeable weight item layout inside the
 * shared daily history view holder, and list diffs use a shared item diff callback.
 */
package app.weight.history

import adapters.BaseListAdapter
import adapters.BindingViewHolder
import android.view.LayoutInflater
import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemSwipeWeightBinding
import app.history.adapter.ItemDiffCallback
import hydration.dailyhistory.DailyHistoryViewHolder
import listeners.OnDeleteClickListener
import tech.torravel.fastingapp.ui.profile.weight.WeightHistoryFragment

internal class WeightHistoryAdapter(
    listener: WeightHistoryFragment,
) : BaseListAdapter(DIFF_CALLBACK, null) {

    /**
     * Exposes the fragment typed as a delete listener for WeightHistoryItem rows; the assignment
     * only compiles because the fragment implements that interface.
     */
    val listener: OnDeleteClickListener<WeightHistoryItem> = listener

    override fun createViewHolder(parent: RecyclerView, viewType: Int): BindingViewHolder {
        return DailyHistoryViewHolder(
            this,
            ItemSwipeWeightBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    companion object {

        val DIFF_CALLBACK = ItemDiffCallback(7)
    }
}
