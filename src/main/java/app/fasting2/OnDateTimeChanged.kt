/*
 * UI event pairing a new LocalDateTime with a dateType string saying which date changed.
 */
package app.fasting2

import java.time.LocalDateTime

internal data class OnDateTimeChanged(
    val dateTime: LocalDateTime,
    val dateType: String,
) : UiEvent()
