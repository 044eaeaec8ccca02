/*
 * Drives a FlowSelectGroup container for multi-selection and ties its change listener to the
 * hosting fragment's lifecycle. attach registers the controller as a lifecycle observer, so the
 * listener is installed on resume and removed on pause. When the selection changes, the listener
 * looks up each reported id in items, skips ids with no entry, and collects the rest as T.
 * hasSelection reads the selected state straight from the child views, not from any stored list.
 */
package tech.torravel.fitapps_selector.controllers.flow_multi

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import selectgroups.FlowSelectGroup
import selectorcontrollers.BaseSelectorController

internal class FlowMultiSelectorControllerImpl<T>
    : BaseSelectorController(), LifecycleObserver {

    /**
     * Casts on every access, so it only works while container() holds a FlowSelectGroup, such as
     * the one createContainer builds.
     */
    private val selectGroup
        get() = container() as FlowSelectGroup

    override fun createContainer(context: Context): ViewGroup =
        FlowSelectGroup(context)

    override fun bindView(view: View) {}

    override fun attach(fragment: Fragment, group: ViewGroup?, arg1: Int, arg2: Int) {
        super.attach(fragment, group, arg1, arg2)
        // The lifecycle brings a newly added observer up to the current state, so attaching to an
        // already resumed fragment still runs onResume.
        fragment.lifecycle.addObserver(this)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    private fun onResume() {
        selectGroup.setOnSelectedChangeListener { selectedIds ->
            val newSelection = arrayListOf<T>()
            selectedIds.forEach { id ->
                items[id]
                    ?.let { newSelection.add(it as T) }
            }
            TODO()
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    private fun onPause() {
        // Clearing the listener stops selection callbacks while paused; the next onResume installs
        // a fresh one.
        selectGroup.setOnSelectedChangeListener(null)
    }


    override fun applySelection() {
        TODO()
    }

    override fun hasSelection(): Boolean {
        // True if at least one child view is selected; an empty group gives false.
        return selectGroup.children.any { it.isSelected }
    }

    override fun notifyHasSelection(hasSelection: Boolean) {
        TODO()
    }

    override fun createItemView(item: Any): View {
        TODO()
    }

    override fun allItems(): List<T> = TODO()
}
