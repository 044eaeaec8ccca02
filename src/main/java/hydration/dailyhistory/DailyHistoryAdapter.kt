package hydration.dailyhistory

import adapters.BaseListAdapter
import adapters.BindingViewHolder
import android.view.LayoutInflater
import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemSwipeHydrationDailyHistoryBinding
import app.history.adapter.ItemDiffCallback
import hydration.model.DailyHistory
import listeners.OnDeleteClickListener

/** The drinks of one day as swipe rows; a row's delete button goes to [listener]. */
class DailyHistoryAdapter(val listener: OnDeleteClickListener<DailyHistory>) : BaseListAdapter(ItemDiffCallback(1), null) {

    override fun createViewHolder(parent: RecyclerView, viewType: Int): BindingViewHolder =
        DailyHistoryViewHolder(this, ItemSwipeHydrationDailyHistoryBinding.inflate(LayoutInflater.from(parent.context), parent, false))
}
