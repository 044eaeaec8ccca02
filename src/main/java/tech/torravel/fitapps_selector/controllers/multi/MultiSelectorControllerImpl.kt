/*
 * Shows a vertical MultiSelectGroup of item views and passes the user's multi-selection to a
 * Callback delegate. The group's change listener exists only between the fragment's resume and
 * pause. On each change, the selected ids are mapped through items into a new list of T, then the
 * delegate gets that list followed by the has-selection flag. applySelection copies the delegate's
 * preset selection into the views, and the same listener reports it. Item creation, the item list
 * and the current selection all come from the delegate.
 */
package tech.torravel.fitapps_selector.controllers.multi

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.view.children
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import idutils.generatedId
import multiselection.MultiSelectorController
import selectgroups.MultiSelectGroup
import selectorcontrollers.BaseSelectorController

public class MultiSelectorControllerImpl<T>(
    private val delegate: MultiSelectorController.Callback<T>
) : BaseSelectorController(), MultiSelectorController<T>, LifecycleObserver,
    MultiSelectorController.Callback<T> {

    @Suppress("PrivatePropertyName")
    private val selectGroup get() = container() as MultiSelectGroup

    /**
     * Vertical orientation stacks the items in one column.
     */
    override fun createContainer(context: Context): ViewGroup {
        return MultiSelectGroup(context).apply {
            orientation = LinearLayout.VERTICAL
        }
    }

    /**
     * Each item view is stretched to the container's full width.
     */
    override fun bindView(view: View) {
        view.updateLayoutParams<ViewGroup.LayoutParams> {
            width = ViewGroup.LayoutParams.MATCH_PARENT
        }
    }

    override fun attach(fragment: Fragment, group: ViewGroup?, arg1: Int, arg2: Int) {
        super.attach(fragment, group, arg1, arg2)
        fragment.lifecycle.addObserver(this)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    private fun onResume() {
        // Ids with no entry in items are dropped. For example, ids [3, 7] where only 3 is in items
        // give a one-element list.
        selectGroup.setOnSelectedChangeListener { selectedIds ->
            val newSelection = arrayListOf<T>()
            selectedIds.forEach { id ->
                items[id]
                    ?.let { newSelection.add(it as T) }
            }

            // The list is sent before the flag, so the delegate already holds the new selection
            // when it is told whether one exists.
            updateSelection(newSelection)
            notifyHasSelection(hasSelection())
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    private fun onPause() {
        selectGroup.setOnSelectedChangeListener(null)
    }

    /**
     * Does nothing when the delegate has no preset, or when some view is already selected, so a
     * choice already on screen is not overwritten.
     */
    override fun applySelection() {
        val presetSelectedItems = selectedItems()
        if (presetSelectedItems.isNotEmpty() && !hasSelection()) {

            // Views are matched by comparing each view's id with the preset items' generatedId
            // values; views not in the preset are deselected.
            val ids = presetSelectedItems.map { it.generatedId }

            with(selectGroup) {
                children.forEach { view ->
                    view.isSelected = ids.contains(view.id)
                }
                // Reports the restored selection through the same path as a user change; while
                // paused the listener is null, so nothing is reported.
                onSelectedChangeListener?.invoke(selectedIds)
            }
        }
    }

    override fun hasSelection(): Boolean {
        return selectGroup.children.any { it.isSelected }
    }

    /**
     * These Callback methods forward unchanged to the delegate.
     */
    override fun notifyHasSelection(hasSelection: Boolean) {
        delegate.notifyHasSelection(hasSelection)
    }

    override fun updateSelection(newSelection: ArrayList<T>) {
        delegate.updateSelection(newSelection)
    }

    override fun selectedItems(): List<T> = delegate.selectedItems()

    override fun createItemView(item: Any): View {
        return delegate.createItemView(item as T)
    }

    override fun allItems(): List<T> = delegate.allItems()
}
