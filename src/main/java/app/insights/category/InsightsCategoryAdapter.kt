/*
 * Paged list adapter for a category's insight stories. Each row inflates an item block layout into
 * an ImageStoryViewHolder, which forwards clicks to the given presenter.
 */
package app.insights.category

import android.view.LayoutInflater
import adapters.FlowListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.history.adapter.ItemDiffCallback
import app.insights.holder.ImageStoryViewHolder
import app.insights.holder.InsightStoryPresenter
import app.binding.ItemBlockBinding

class InsightsCategoryAdapter(private val onStoryItemClickListener: InsightStoryPresenter) :
    FlowListAdapter() {

    companion object {
        val diffCallback = ItemDiffCallback(5)
    }

    /**
     * Inflates without attaching to the parent, because the RecyclerView attaches the row itself.
     */
    override fun onCreateViewHolder(parent: android.view.ViewGroup, viewType: Int): ImageStoryViewHolder {
        return ImageStoryViewHolder(
            ItemBlockBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            onStoryItemClickListener,
        )
    }
}
