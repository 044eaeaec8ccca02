package selection

import android.view.View

/**
 * The host of a multiple-choice selector: supplies the items and their views, tells which are
 * selected, and takes the new selection.
 */
interface MultiSelectorCallback<T> {
    fun getItems(): List<T>

    fun getSelectedItems(): List<T>

    fun createItemView(item: T): View

    fun onItemsSelected(items: ArrayList<T>)

    fun onSelectionModeChanged(isSelectionModeOn: Boolean)
}
