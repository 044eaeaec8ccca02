/*
 * Pairs one daily weight record with the unit system to display it in.
 */
package app.weight.history

import app.meal3.DailyWeight
import units.UnitSystem

data class WeightHistoryItem(val units: UnitSystem, val dataWeight: DailyWeight)
