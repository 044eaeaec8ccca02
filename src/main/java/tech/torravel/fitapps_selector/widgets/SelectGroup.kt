/*
 * Holds a single choice among its children. Each added child gets a click listener that calls
 * selectById with its id. selectById marks only children with that id as selected and then
 * notifies the listener. getSelectedId reads the selection back from the children's selected
 * state.
 */
package tech.torravel.fitapps_selector.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.annotation.IdRes
import androidx.core.view.children

open class SelectGroup @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : LinearLayout(context, attrs, defStyle) {

    private var onSelectedChange: ((Int?) -> Unit)? = null

    fun selectById(@IdRes id: Int) {
        children.forEach {
            // Children that share an id, including ones left at View.NO_ID, are selected together.
            it.isSelected = it.id == id
        }

        // The listener fires even when the id matches no child, which leaves nothing selected.
        onSelectedChange?.invoke(id)
    }

    fun getSelectedId(): Int? {
        children.forEach {
            // Returns the first selected child in layout order.
            if (it.isSelected) return it.id
        }
        return null
    }

    final override fun onViewAdded(child: View) {
        super.onViewAdded(child)
        // Replaces any click listener the child already had.
        child.setOnClickListener {
            selectById(it.id)
        }
    }

    final override fun onViewRemoved(child: View?) {
        super.onViewRemoved(child)
        child?.setOnClickListener(null)
    }

    fun setOnSelectedChangeListener(listener: ((Int?) -> Unit)?) {
        onSelectedChange = listener
    }
}
