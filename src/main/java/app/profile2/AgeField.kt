package app.profile2

import android.content.Context
import app.ui.picker.ValuePickerData
import fasteasy.dailyburn.fastingtracker.R

class AgeField(context: Context, val age: Int): MeasurementProvider() {
    val title = context.getString(R.string.user_age)
    val subtitle = title

    override fun getLabel(): String {
        return title
    }

    override fun getUnit(): String {
        return subtitle
    }

    override fun getPlan(): ValuePickerData {
        // Picker range is 4 to 100, starting at the stored age. Mask 228 keeps wStep, fMaxValue,
        // fStep and fCurrentValue at their defaults.
        return ValuePickerData(4, 100, 0, age, 0, 0, 228)
    }

    override fun formatValue(value: Int): String {
        // Empty unit suffix for every value.
        return ""
    }

    override fun computeValue(wValue: Int, fValue: Int): Double {
        return wValue.toDouble()
    }

    override fun isEnabled(): Boolean {
        return false
    }
}
