/*
 * Builds the weight picker from a whole-number wheel and a tenths wheel. The stored weight is in
 * kilograms and is converted to pounds for imperial display. Wheel choices are converted back to
 * kilograms. The title names kg or lb, and this field reports itself as enabled.
 */
package app.profile2

import android.content.Context
import app.core2.WeightUnit
import app.ui.picker.ValuePickerData
import units.UnitSystem
import fasteasy.dailyburn.fastingtracker.R
import java.math.BigDecimal
import java.math.RoundingMode
import kotlin.math.floor

class WeightField(val context: Context, val weight: Double,
                  val units: UnitSystem):
    MeasurementProvider() {
    val title = context.getString(R.string.personal_weight,
        context.getString(if (units == UnitSystem.METRIC) R.string.units_kg else R.string.units_lb))
    val subtitle = context.getString(R.string.personal_update_weight)

    override fun getLabel(): String {
        return title
    }

    override fun getUnit(): String {
        return subtitle
    }

    override fun getPlan(): ValuePickerData {
        val (minWeight, maxWeight) = when (units) {
            // The bounds apply to the displayed unit, so 66 to 331 lb or 30 to 150 kg.
            UnitSystem.IMPERIAL -> 66 to 331
            UnitSystem.METRIC -> 30 to 150
        }
        // This holds kilograms for metric. The imperial value is rounded to one decimal place so
        // that the wheels show a value such as 154.3.
        val weightInLb = if (units == UnitSystem.METRIC) weight else
            BigDecimal.valueOf(WeightUnit.KILOGRAM.toPound(weight)).setScale(1, RoundingMode.HALF_UP).toDouble()
        // floor gives the whole-wheel start, so 154.3 becomes 154.
        val wholePart = floor(weightInLb).toInt()
        // Shifting the remainder one place gives the tenths digit, so 154.3 becomes 0.3 and then
        // 3. For 70.25, the 2.5 is truncated to 2.
        val fraction = BigDecimal.valueOf(weightInLb).remainder(BigDecimal.ONE).movePointRight(1).toInt()
        // mask 68 keeps the default steps of both wheels
        return ValuePickerData(minWeight, maxWeight, 0, wholePart, 9, fraction, 68)
    }

    override fun formatValue(value: Int): String {
        return context.getString(if (units == UnitSystem.METRIC) R.string.units_kg else R.string.units_lb)
    }

    override fun computeValue(wValue: Int, fValue: Int): Double {
        // fValue is tenths, so 154 and 3 give 154.3. In imperial that result is then converted to
        // kilograms.
        val weightInLb = fValue / 10.0 + wValue
        return if (units == UnitSystem.METRIC) weightInLb else WeightUnit.POUND.toKilogram(weightInLb)
    }

    override fun isEnabled(): Boolean {
        // Unlike the other fields shown, this one reports true.
        return true
    }
}
