/*
 * Answers diff queries about two item lists held in a DiffState, where either list may hold null
 * slots. Identity checks for two non-null items go to the callback in the screen's config. A null
 * item counts as the same as another null only, and no change payload is ever produced.
 */
package app.widget.recycler

class ListDiffCallback(val state: DiffState) : DiffCallback() {

    override fun getOldListSize(): Int = state.oldItems.size

    override fun getNewListSize(): Int = state.newItems.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldItem = state.oldItems[oldItemPosition]
        val newItem = state.newItems[newItemPosition]
        // Two non-null items are compared by the configured callback, which must not be null or
        // the `!!` throws.
        if (oldItem != null && newItem != null) {
            val config = state.screen.config
            val callback = (config.callback as DiffCallback?)!!
            return callback.areItemsTheSame(oldItem, newItem)
        }
        if (oldItem == null && newItem == null) return true
        // A null paired with a non-null item is rejected rather than answered false.
        throw AssertionError()
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldItem = state.oldItems[oldItemPosition]
        val newItem = state.newItems[newItemPosition]
        // If either item is null, the items match only when both are null; two non-null items are
        // judged by the configured callback.
        return if (oldItem == null || newItem == null) oldItem == newItem
        else state.screen.config.callback.areItemContentsTheSame(oldItem, newItem)
    }

    /**
     * Returns null for any non-null pair, so no partial-update payload is ever supplied; a null on
     * either side throws.
     */
    override fun getChangePayload(oldItemPosition: Int, newItemPosition: Int): Any? {
        val oldItem = state.oldItems[oldItemPosition]
        val newItem = state.newItems[newItemPosition]
        if (oldItem == null || newItem == null) {
            throw AssertionError()
        } else {
            val callback = state.screen.config.callback

            return null
        }
    }


}
