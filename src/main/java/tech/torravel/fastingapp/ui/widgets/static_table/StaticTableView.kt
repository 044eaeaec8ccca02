package tech.torravel.fastingapp.ui.widgets.static_table

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.core.view.children

/**
 * A fixed table of item rows (the personal screen's fields), one under another.
 * [setOnItemClickListener] makes every row report its taps to one listener, which tells them apart
 * by id.
 */
class StaticTableView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    init {
        orientation = VERTICAL
    }

    fun setOnItemClickListener(listener: View.OnClickListener) {
        children.forEach { it.setOnClickListener(listener) }
    }
}
