package hydration.volume

import java.time.LocalDate

/**
 * One day's summed drink volume.
 */
data class DailyVolume(val date: LocalDate, val total: Float)
