package app.ui

import app.ui.components.roundToHalf
import app.ui.components.roundToNearestFifty
import units.UnitSystem

// A goal in millilitres in the user's units with the day's additional goal (already in those units) added: millilitres,
// or US fluid ounces (29.574 ml an ounce). Rounded as the dashboard's progress is: to 50 ml, or to half an ounce
// counted in tenths (12.5 oz gives 125).
fun convertVolume(units: UnitSystem, volumeMl: Float, additional: Float, round: Boolean): Float = when (units) {
    UnitSystem.METRIC -> (volumeMl + additional).let { if (round) roundToNearestFifty(it) else it }
    else -> (volumeMl / 29.574f + additional).let { if (round) roundToHalf(it) * 10f else it }
}
