/*
 * A fasting event that carries optional drink info and a required date-time.
 */
package app.fasting.events2

import java.time.LocalDateTime

data class OnInit(
    val hydrationInfo: HydrationInfo?,
    val dateTime: LocalDateTime
) : FastingEvent()
