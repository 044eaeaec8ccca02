package app.ui.counter

import android.content.Context
import android.view.Gravity
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView

/**
 * The debug menu's counter row (ConfigurableElement's counter entry): the value between a minus and
 * a plus button. A tap reports the new value through [onChangeCounterValue]; the shown value
 * changes only through [setValue].
 */
class CounterView(context: Context) : LinearLayout(context) {
    var onChangeCounterValue: ((Int) -> Unit)? = null

    private var value = 0
    private val valueView = TextView(context).apply { gravity = Gravity.CENTER }

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        addView(Button(context).apply {
            text = "-"
            setOnClickListener { onChangeCounterValue?.invoke(value - 1) }
        })
        addView(valueView)
        addView(Button(context).apply {
            text = "+"
            setOnClickListener { onChangeCounterValue?.invoke(value + 1) }
        })
    }

    fun setValue(value: Int) {
        this.value = value
        valueView.text = value.toString()
    }
}
