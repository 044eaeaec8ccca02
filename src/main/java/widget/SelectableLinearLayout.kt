package widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.core.view.children

/**
 * The multiple-choice group of selection.SelectionAdapter: a tap on a child toggles its selection,
 * and the listener gets the ids of all selected children, in child order.
 */
class SelectableLinearLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    var onSelectionChanged: ((List<Int>) -> Unit)? = null
        private set

    fun setOnSelectedChangeListener(listener: ((List<Int>) -> Unit)?) {
        onSelectionChanged = listener
    }

    fun getSelectedIds(): List<Int> = children.filter { it.isSelected }.map { it.id }.toList()

    override fun onViewAdded(child: View) {
        super.onViewAdded(child)
        child.setOnClickListener {
            it.isSelected = !it.isSelected
            onSelectionChanged?.invoke(getSelectedIds())
        }
    }

    override fun onViewRemoved(child: View?) {
        super.onViewRemoved(child)
        child?.setOnClickListener(null)
    }
}
