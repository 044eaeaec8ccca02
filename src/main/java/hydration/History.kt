package hydration

import java.time.LocalDate
import units.UnitSystem

/** One day of the hydration history: its date and the volume drunk that day in [units]' measure. */
data class History(val date: LocalDate, val volume: Float, val units: UnitSystem) {
    val id: LocalDate get() = date
}
