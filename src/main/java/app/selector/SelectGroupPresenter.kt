/*
 * Presenter that shows options in a vertical SelectGroup and forwards selections to the callback
 * it also delegates to. Binding a fragment registers the presenter as a lifecycle observer, so the
 * selection listener is attached on resume and removed on pause. syncSelection copies the
 * callback's current option into the group only when nothing is selected yet, using the absolute
 * hash code as the view ID.
 */
package app.selector

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.fragment.app.Fragment
import kotlin.math.abs
import presenters.BaseSelectorPresenter
import tech.torravel.fitapps_selector.widgets.SelectGroup

class SelectGroupPresenter(
    private val callback: SingleSelectorCallback<Any>
) : SingleSelectorCallback<Any> by callback, BaseSelectorPresenter(), LifecycleObserver {

    override fun bindFragment(fragment: Fragment, container: ViewGroup, index: Int, count: Int) {
        super.bindFragment(fragment, container, index, count)
        fragment.lifecycle.addObserver(this)
    }

    override fun createContainer(context: Context): ViewGroup = SelectGroup(
        context
    ).apply {
        orientation = LinearLayout.VERTICAL
    }

    override fun select(item: Any) {
        callback.onOptionSelected(item)
    }

    override fun syncSelection() {
        callback.getSelectedOption()?.let {
            // An existing selection in the group is left alone; otherwise an option hashing to -7
            // selects ID 7.
            if(!hasSelection()) {
                (selectGroup() as SelectGroup).selectById(
                    abs(it.hashCode())
                )
            }
        }
    }

    override fun matchParentWidth(view: View) {
        view.layoutParams.apply {
            width = ViewGroup.LayoutParams.MATCH_PARENT
        }.also {
            // Reassigning layoutParams makes the view request a new layout with the changed width.
            view.layoutParams = it
        }
    }

    override fun hasSelection(): Boolean = (selectGroup() as SelectGroup).getSelectedId() != null

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    private fun onResume() {
        (selectGroup() as SelectGroup).setOnSelectedChangeListener { onSelectedIdChanged(it) }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    private fun onPause() {
        (selectGroup() as SelectGroup).setOnSelectedChangeListener(null)
    }
}
