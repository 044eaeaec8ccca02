package app.pedometer.util

import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime

/**
 * The current date in the system zone.
 */
fun today(): LocalDate = LocalDate.now()

/**
 * The current date and time in the system zone.
 */
fun currentDateTime(): LocalDateTime = LocalDateTime.now()

/**
 * The current time of day in the system zone.
 */
fun currentTime(): LocalTime = LocalTime.now()
