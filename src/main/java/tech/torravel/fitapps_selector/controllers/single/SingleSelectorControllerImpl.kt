/*
 * Shows a vertical SelectGroup in which one item can be chosen, and passes the choice to a
 * Callback delegate. The change listener is active only between the fragment's resume and pause.
 * It maps the single selected id through items, then calls select and notifyHasSelection on the
 * delegate. applySelection goes the other way: it selects the delegate's stored item in the group
 * by its generatedId. Item views and the item list also come from the delegate.
 */
package tech.torravel.fitapps_selector.controllers.single

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import idutils.generatedId
import selectorcontrollers.BaseSelectorController
import singleselection.SingleSelectorController
import tech.torravel.fitapps_selector.widgets.SelectGroup

public class SingleSelectorControllerImpl<T>(
    private val delegate: SingleSelectorController.Callback<T>
) : BaseSelectorController(), SingleSelectorController<T>, LifecycleObserver,
    SingleSelectorController.Callback<T> {

    @Suppress("PrivatePropertyName")
    private val selectGroup get() = container() as SelectGroup

    override fun createContainer(context: Context): ViewGroup {
        return SelectGroup(context).apply {
            orientation = LinearLayout.VERTICAL
        }
    }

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
        // The listener gets a single id. If that id has no entry in items, neither select nor
        // notifyHasSelection is called.
        selectGroup.setOnSelectedChangeListener { selectedId ->
            items[selectedId]?.let { item ->
                select(item as T)
                notifyHasSelection(hasSelection())
            }
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    private fun onPause() {
        selectGroup.setOnSelectedChangeListener(null)
    }

    /**
     * Restores the delegate's item only when it has one and the group has nothing selected, so a
     * visible choice is kept.
     */
    override fun applySelection() {
        val selectedItem = selectedItem()
        if (selectedItem != null && !hasSelection()) {
            // The item is found by its generatedId, so its view's id must match that value for
            // anything to be selected.
            selectGroup.selectById(selectedItem.generatedId)
        }
    }

    override fun hasSelection(): Boolean {
        // A null selected id from the group means nothing is chosen.
        return selectGroup.getSelectedId() != null
    }

    /**
     * The selection state is owned by the delegate; these overrides forward to it.
     */
    override fun selectedItem(): T? {
        return delegate.selectedItem()
    }

    override fun select(item: T) {
        delegate.select(item)
    }

    override fun notifyHasSelection(hasSelection: Boolean) {
        delegate.notifyHasSelection(hasSelection)
    }

    override fun createItemView(item: Any): View {
        return delegate.createItemView(item as T)
    }

    override fun allItems(): List<T> = delegate.allItems()
}
