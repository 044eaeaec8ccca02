/*
 * Adapts comment cards for a RecyclerView. Each new view holder gets a CommentCardBinding,
 * inflated by reflection into the parent and wrapped in NameCommentViewHolder. The diff callback
 * and click handler pass straight to BaseListAdapter.
 */
package comments.adapter

import adapters.BaseListAdapter
import adapters.BindingViewHolder
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.CommentCardBinding
import app.history.adapter.ItemDiffCallback

internal class CommentCardAdapterDelegate(
    diffCallback: ItemDiffCallback,
    onClick: ((Any) -> Unit)?
) : BaseListAdapter(diffCallback, onClick) {


    override fun createViewHolder(parent: RecyclerView, viewType: Int): BindingViewHolder {
        // The binding is inflated through its static inflate(LayoutInflater, ViewGroup, boolean) method
        val method = CommentCardBinding::class.java.getMethod(
            "inflate",
            LayoutInflater::class.java,
            ViewGroup::class.java,
            Boolean::class.javaPrimitiveType
        )
        // The receiver is null because inflate is static, and false leaves attaching the inflated
        // view to the RecyclerView rather than adding it to parent here.
        val binding = method.invoke(
            null,
            LayoutInflater.from(parent.context),
            parent,
            false
        ) as CommentCardBinding
        return NameCommentViewHolder(binding, false)
    }


    companion object {
        /**
         * A single instance lives in the companion, so every use of it shares one callback.
         */
        val diffCallback = ItemDiffCallback(6)
    }
}
