/*
 * Describes the step-goal picker entry. Its label and unit text are both the step goal title, and
 * no unit suffix is shown. The whole-wheel choice comes back unchanged as the goal, and the field
 * reports itself as disabled.
 */
package app.profile2

import android.content.Context
import app.ui.picker.ValuePickerData
import fasteasy.dailyburn.fastingtracker.R

class StepGoalField(context: Context, val goal: Int): MeasurementProvider() {
    val title = context.getString(R.string.user_step_goal)
    val subtitle = title

    override fun getLabel(): String {
        return title
    }

    override fun getUnit(): String {
        return subtitle
    }

    override fun getPlan(): ValuePickerData {
        // Goals run 1000 to 30000 in steps of 500. Mask 224 keeps fMaxValue, fStep and
        // fCurrentValue at their defaults.
        return ValuePickerData(1000, 30000, 500, goal, 0, 0, 224)
    }

    override fun formatValue(value: Int): String {
        return ""
    }

    /**
     * fValue is ignored because the plan gives the second wheel a maximum of 0, so choosing 7500
     * returns 7500.0.
     */
    override fun computeValue(wValue: Int, fValue: Int): Double {
        return wValue.toDouble()
    }

    override fun isEnabled(): Boolean {
        return false
    }
}
