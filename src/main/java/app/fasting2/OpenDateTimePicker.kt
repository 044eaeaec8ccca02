package app.fasting2

import java.time.LocalDateTime

/**
 * Side effect passing optional start and end dates plus a dateType string.
 */
internal data class OpenDateTimePicker(
    val startDate: LocalDateTime?,
    val endDate: LocalDateTime?,
    val dateType: String,
) : SideEffect()
