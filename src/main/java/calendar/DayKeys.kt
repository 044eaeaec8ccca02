package calendar

import java.time.DayOfWeek

/** The day as the reminders config names it: the first three letters in lower case, e.g. "mon". */
fun DayOfWeek.toDayKey(): String = name.take(3).lowercase()
