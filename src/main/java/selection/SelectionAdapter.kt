/*
 * Adapts a MultiSelectorCallback to a presenter whose options are shown as selectable children of
 * a vertical SelectableLinearLayout. Items, item views, selections and mode changes are all
 * forwarded to the delegate. Registering with the fragment's lifecycle makes the adapter install
 * the layout's selection listener on resume and remove it on pause. syncSelection copies the
 * delegate's selected items into the views by matching child ids against item hash codes.
 */
package selection

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.core.view.children
import androidx.fragment.app.Fragment
import presenters.BaseSelectorPresenter
import widget.SelectableLinearLayout
import kotlin.math.abs

class SelectionAdapter(val delegate: MultiSelectorCallback<Any?>) : BaseSelectorPresenter(), LifecycleObserver, MultiSelectorCallback<Any?> {
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    private fun onPause() {
        (selectGroup() as SelectableLinearLayout).setOnSelectedChangeListener(null)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    private fun onResume() {
        (selectGroup() as SelectableLinearLayout).setOnSelectedChangeListener { ids ->
            // Ids with no item are dropped; the selection goes to the host, then whether any is left.
            onItemsSelected(ArrayList(ids.mapNotNull { optionsById[it] }))
            notifyHasSelection()
        }
    }

    override fun bindFragment(fragment: Fragment, container: ViewGroup, index: Int, length: Int) {
        super.bindFragment(fragment, container, index, length)
        // The lifecycle-annotated onResume and onPause only fire once this registration is made,
        // so selection changes reach the delegate only while the fragment is resumed.
        fragment.lifecycle.addObserver(this)
    }

    override fun hasSelection(): Boolean {
        return (selectGroup() as SelectableLinearLayout).children.any { it.isSelected }
    }

    override fun syncSelection() {
        val items = delegate.getSelectedItems()
        // Runs only when the delegate reports selected items and no child is selected yet, so it
        // never overrides a selection already shown. Example: an item with hashCode -42 selects
        // the child whose id is 42, and a null item maps to id 0.
        if (items.isNotEmpty() && hasSelection().not()) {
            // Views are identified by the absolute hash code of their item
            val viewIds: List<Int> = items.map {
                if (it != null) abs(it.hashCode()) else 0
            }
            val adapter: SelectableLinearLayout = (selectGroup() as SelectableLinearLayout)
            adapter.children.forEach { child ->
                child.isSelected = child.id in viewIds
            }
            // Invokes the layout's callback directly so the delegate hears the restored selection
            // as it would a user change. If no callback is set, nothing is reported.
            adapter.onSelectionChanged?.invoke(adapter.getSelectedIds())
        }
    }
    override fun onSelectionModeChanged(multiSelect: Boolean) {
       delegate.onSelectionModeChanged(multiSelect)
    }

    /**
     * Null items are dropped, so options can be shorter than getItems().
     */
    override val options: List<Any> get() = getItems().filterNotNull()

    override fun createOptionView(option: Any): View = createItemView(option)

    // Multiple choice reports whole selections (onItemsSelected), never one picked item.
    override fun select(item: Any) {}

    override fun createItemView(item: Any?): View {
       return delegate. createItemView(item)
    }

    override fun getItems(): List<Any?> {
        return delegate.getItems()
    }

    override fun getSelectedItems(): List<Any?> {
        return delegate.getSelectedItems()
    }

    override fun onItemsSelected(items: ArrayList<Any?>) {
        delegate.onItemsSelected(items)
    }

    override fun createContainer(context: Context): ViewGroup {
        return SelectableLinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
        }
    }

    override fun matchParentWidth(view: View) {
        // The view must already have layout params; the cast fails if they are null.
        val layoutParams = view.layoutParams as ViewGroup.LayoutParams
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
        view.layoutParams = layoutParams
    }

}
