package hydration.dailyhistory

import adapters.BaseListAdapter
import adapters.BindingViewHolder
import android.view.LayoutInflater
import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemSwipeHydrationDailyHistoryBinding
import app.history.adapter.ItemDiffCallback
import hydration.model.DailyHistory
import listeners.OnDeleteClickListener

/** The drinks of one day as swipe rows; a row's delete button goes to [listener], a tap on the row to [onClick]. */
class DailyHistoryAdapter(val listener: OnDeleteClickListener<DailyHistory>, onClick: (Any) -> Unit) : BaseListAdapter(ItemDiffCallback(1), onClick) {

    override fun createViewHolder(parent: RecyclerView, viewType: Int): BindingViewHolder =
        DailyHistoryViewHolder(this, ItemSwipeHydrationDailyHistoryBinding.inflate(LayoutInflater.from(parent.context), parent, false))
}
