/*
 * One dated weight value for monthly progress; the weight may be null.
 */
package weightprogress

import java.time.LocalDate

data class MonthlyWeightProgress constructor(
  val weight: Double?,
  val date: LocalDate,
)
