package app.profile2

import android.content.Context
import app.length.LengthUtils
import app.ui.picker.ValuePickerData
import units.UnitSystem
import fasteasy.dailyburn.fastingtracker.R

class HeightField(val context: Context, val height: Double,
                  val units: UnitSystem):
    MeasurementProvider() {
    val title = context.getString(R.string.personal_height,
        context.getString(if (units == UnitSystem.METRIC) R.string.units_cm else R.string.units_in))
    val subtitle = context.getString(R.string.personal_update_height)

    override fun getLabel(): String {
        return title
    }

    override fun getUnit(): String {
        return subtitle
    }

    override fun getPlan(): ValuePickerData {
        return if (units == UnitSystem.IMPERIAL) {
            // centimetres to inches, then split into feet and inches
            val (curFeet, curInches) = LengthUtils.toFeetInches((height * 0.393701f).toInt())
            val min12 = LengthUtils.toFeetInches(12)
            val max107 = LengthUtils.toFeetInches(107)
            ValuePickerData(wMinValue = min12.feet, wMaxValue = max107.feet, wCurrentValue = curFeet,
                fMinValue = 11, fMaxValue = curInches)
        } else {
            ValuePickerData(wMinValue = 40, wMaxValue = 250, wCurrentValue = height.toInt())
        }
    }

    override fun formatValue(value: Int): String {
        return context.getString(
            if (units == UnitSystem.METRIC) R.string.units_cm
            else if (value == 0) R.string.units_imperial_foot else R.string.units_imperial_inch)
    }

    override fun computeValue(wValue: Int, fValue: Int): Double {
        return if (units == UnitSystem.METRIC) {
            // Metric: the second wheel holds tenths, e.g. 170 and 5 give 170.5 cm.
            fValue / 10.0 + wValue
        } else {
            // feet and inches back to centimetres
            val cm = (wValue * 12 + fValue).toDouble() / 0.393701f
            cm
        }
    }

    override fun isEnabled(): Boolean {
        return false
    }
}
