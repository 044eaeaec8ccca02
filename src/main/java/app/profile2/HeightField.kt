/*
 * Supplies the height picker. The stored height is in centimetres. Metric shows one wheel of whole
 * centimetres, and imperial shows a feet wheel and an inches wheel. Choices made on the wheels are
 * turned back into centimetres. The title names the display unit, and the field reports itself as
 * disabled.
 */
package app.profile2

import android.content.Context
import app.util2.UiHelpers.Companion.toYearMonth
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
            val (curFeet, curInches) = (height * 0.393701f).toInt().toYearMonth()
            val min12 = 12.toYearMonth()
            val max107 = 107.toYearMonth()
            // The feet bounds come from 12 and 107 inches. The second wheel runs up to 11 inches
            // and starts at the current leftover inches.
            ValuePickerData(min12.feet, max107.feet, 0, curFeet, 11, curInches, 68)
        } else {
            // toInt truncates the stored height, so 175.6 cm starts the wheel at 175.
            ValuePickerData(40, 250, 0, height.toInt(), 0, 0, 228)
        }
    }

    /**
     * In imperial, wheel value 0 gets the foot label and any other value gets the inch label.
     * Metric always gets the centimetre label.
     */
    override fun formatValue(value: Int): String {
        return context.getString(
            if (units == UnitSystem.METRIC) R.string.units_cm
            else if (value == 0) R.string.units_imperial_foot else R.string.units_imperial_inch)
    }

    override fun computeValue(wValue: Int, fValue: Int): Double {
        return if (units == UnitSystem.METRIC) {
            // fValue is read as tenths, so wValue 175 with fValue 3 gives 175.3.
            fValue / 10.0 + wValue
        } else {
            // feet and inches back to centimetres
            val cm = (wValue * 12 + fValue).toDouble() / 0.393701f
            // For example, 5 ft 10 in is 70 inches, which divides to about 177.8 cm.
            cm
        }
    }

    override fun isEnabled(): Boolean {
        return false
    }
}
