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
        // Goals run 1000 to 30000 in steps of 500.
        return ValuePickerData(wMinValue = 1000, wMaxValue = 30000, wStep = 500, wCurrentValue = goal)
    }

    override fun formatValue(value: Int): String {
        return ""
    }

    override fun computeValue(wValue: Int, fValue: Int): Double {
        // Only the first wheel counts; fValue is ignored.
        return wValue.toDouble()
    }

    override fun isEnabled(): Boolean {
        return false
    }
}
