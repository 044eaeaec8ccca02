package averageview

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import app.fasting.model.TrendDirection

/** One category's average (or total) line of the statistics card: a label and its value. */
class StatisticAverageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    private val labelView = TextView(context)
    private val valueView = TextView(context)

    var direction: TrendDirection? = null

    init {
        orientation = VERTICAL
        addView(labelView)
        addView(valueView)
    }

    fun setAverageLabel(label: String) {
        labelView.text = label
    }

    fun setAverageValue(value: String?) {
        valueView.text = value
    }
}
