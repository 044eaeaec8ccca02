package adapters

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

abstract class BindingViewHolder(val binding: ViewBinding, val clickable: Boolean) : RecyclerView.ViewHolder(binding.root) {
    /**
     * The adapter sets this before bindItem. Reading it before the first bind throws.
     */
    lateinit var item: Any

    val context: Context get() = binding.root.context

    abstract fun bindItem()

    open fun onAttach() {}
    open fun onDetach() {}

    /** The bound item, as the insights holders name it (a category or a story). */
    val story: Any get() = item
}
