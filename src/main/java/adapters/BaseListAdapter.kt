/*
 * Binds items from a diffed list into BindingViewHolder instances. Subclasses only build holders
 * through createViewHolder; this class handles binding, click wiring and attach/detach forwarding.
 * Each bind stores the item on the holder before bindItem runs, so bindItem can read it, and a
 * click passes that stored item to the optional callback.
 */
package adapters

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.history.adapter.ItemDiffCallback

abstract class BaseListAdapter(
    diff: ItemDiffCallback,
    private val callback: ((Any) -> Unit)?
) : ListAdapter<Any, BindingViewHolder>(diff) {

    abstract fun createViewHolder(parent: RecyclerView, viewType: Int): BindingViewHolder

    override fun getItemCount() = currentList.size

    override fun onBindViewHolder(holder: BindingViewHolder, position: Int) {
        holder.item = currentList.getOrNull(position)
            ?: throw NotImplementedError("You must override bindPlaceholder if you want to use placeholders")
        holder.bindItem()
    }

    override fun onBindViewHolder(holder: BindingViewHolder, position: Int, payloads: MutableList<Any>) {
        // Payloads are ignored, so a partial rebind does the same full bind as the two-argument
        // overload.
        holder.item = currentList.getOrNull(position)
            ?: throw NotImplementedError("You must override bindPlaceholder if you want to use placeholders")
        holder.bindItem()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder {
        // The cast throws ClassCastException if the parent is not a RecyclerView.
        val holder = createViewHolder(parent as RecyclerView, viewType)
        if (holder.clickable) {
            holder.itemView.setOnClickListener {
                // holder.item is read when the click happens, so this listener, set once per
                // holder, reports whatever item the holder holds at that moment.
                callback?.invoke(holder.item)
            }
        }
        return holder
    }

    override fun onViewDetachedFromWindow(holder: BindingViewHolder) {
        holder.onDetach()
    }

    override fun onViewAttachedToWindow(holder: BindingViewHolder) {
        holder.onAttach()
    }
}
