package measure

import units.UnitSystem

/**
 * Stone is neither system here: callers treat it in their own last branch.
 */
fun UnitSystem.isMetricSystem(isStone: Boolean): Boolean = this == UnitSystem.METRIC && !isStone

fun UnitSystem.isImperialSystem(isStone: Boolean): Boolean = this == UnitSystem.IMPERIAL && !isStone
