/*
 * Groups the monthly weight points with their unit system, target weight and final date.
 */
package weightprogress

import java.time.LocalDate
import java.util.ArrayList
import units.UnitSystem

data class MonthlyWeightProgressData constructor(
  val progressList: ArrayList<MonthlyWeightProgress>,
  val units: UnitSystem,
  val targetWeight: Double,
  val finalDate: LocalDate,
)
