package app.ui

import android.content.Context
import fasteasy.dailyburn.fastingtracker.R
import kotlin.math.floor
import kotlin.math.roundToInt
import units.UnitSystem

// A drunk volume with its unit, in the hydration screens' "%s ml" / "%s oz" texts: whole millilitres, ounces to one
// decimal; with floorFraction the fraction is dropped first.
fun formatHydrationValue(units: UnitSystem, context: Context, value: Float, floorFraction: Boolean): String {
    val shown = if (floorFraction) floor(value) else value
    return when (units) {
        UnitSystem.METRIC -> context.getString(R.string.hydration_set_ml, shown.roundToInt().toString())
        UnitSystem.IMPERIAL -> context.getString(R.string.hydration_set_oz, shown.roundToDecimals(1).toString())
    }
}
