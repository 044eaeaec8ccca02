/*
 * Builds the holder for an image story item. It inflates ItemBlockBinding through its static
 * inflate method, which is looked up by reflection, and wraps the binding in an
 * ImageStoryViewHolder tied to the story click presenter.
 */
package app.ui.activities

import android.view.LayoutInflater
import android.view.ViewGroup
import adapters.BindingViewHolder
import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemBlockBinding
import app.insights.holder.ImageStoryViewHolder
import app.insights.holder.InsightStoryPresenter

class BlockViewHolderFactory(
    private val onStoryItemClickListener: InsightStoryPresenter,

    ): ScopedViewModelActivityBase() {
    override fun createViewHolder(
        parent: RecyclerView,
        viewType: Int
    ): BindingViewHolder {
        // The false flag keeps the row out of the parent here so the RecyclerView can attach it.
        // viewType is never read, so every call yields the same kind of holder.
        val inf = ItemBlockBinding::class.java.getMethod(
            "inflate",
            LayoutInflater::class.java,
            ViewGroup::class.java, Boolean::class.java
        ).invoke(
            null,
            LayoutInflater.from(parent.context),
            parent,
            false
        ) as ItemBlockBinding

        return ImageStoryViewHolder(
            inf,
            onStoryItemClickListener
        )
    }

}
