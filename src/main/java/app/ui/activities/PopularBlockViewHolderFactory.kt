/*
 * Builds the holder for a popular-block item. It inflates ItemPopularBlockBinding through its
 * static inflate method, found by reflection and called with the false flag so the row is not
 * attached to the parent. The binding is then wrapped in a CoverStoryViewHolder with the story
 * click presenter. viewType is not read, so every call yields the same kind of holder.
 */
package app.ui.activities

import android.view.LayoutInflater
import android.view.ViewGroup
import adapters.BindingViewHolder
import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemPopularBlockBinding
import app.insights.holder.CoverStoryViewHolder
import app.insights.holder.InsightStoryPresenter

class PopularBlockViewHolderFactory(
    private val onStoryItemClickListener: InsightStoryPresenter,

    ): ScopedViewModelActivityBase() {
    override fun createViewHolder(
        parent: RecyclerView,
        viewType: Int
    ): BindingViewHolder {
        val inf = ItemPopularBlockBinding::class.java.getMethod(
            "inflate",
            LayoutInflater::class.java,
            ViewGroup::class.java, Boolean::class.java
        ).invoke(
            null,
            LayoutInflater.from(parent.context),
            parent,
            false
        ) as ItemPopularBlockBinding

        return CoverStoryViewHolder(
            inf,
            storyClickListener = onStoryItemClickListener
        )
    }

}
