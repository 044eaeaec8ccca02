/*
 * Does the same binding as BaseListAdapter for paged data, comparing items with the diff callback
 * taken from InsightsCategoryAdapter. Each bind stores the item on the holder before calling
 * bindItem. No click listener is wired, and holder creation is left to subclasses.
 */
package adapters

import androidx.paging.PagingDataAdapter
import errors.MissingImplementationException
import app.insights.category.InsightsCategoryAdapter

abstract class FlowListAdapter : PagingDataAdapter<Any, BindingViewHolder>(InsightsCategoryAdapter.diffCallback) {

    fun getItemOrNull(position: Int): Any? {
        // A position at or past itemCount returns null without calling getItem.
        if (position >= itemCount) return null
        return getItem(position)
    }

    override fun onBindViewHolder(holder: BindingViewHolder, position: Int) {
        // A null item, such as a paging placeholder, throws instead of binding.
        holder.item = getItemOrNull(position)
            ?: throw MissingImplementationException("You must override bindPlaceholder if you want to use placeholders", 0)
        holder.bindItem()
    }

    override fun onBindViewHolder(holder: BindingViewHolder, position: Int, payloads: MutableList<Any>) {
        holder.item = getItemOrNull(position)
            ?: throw MissingImplementationException("You must override bindPlaceholder if you want to use placeholders", 0)
        holder.bindItem()
    }

    override fun onViewDetachedFromWindow(holder: BindingViewHolder) {
        holder.onDetach()
    }

    override fun onViewAttachedToWindow(holder: BindingViewHolder) {
        holder.onAttach()
    }
}
