package util

import java.time.LocalTime

/**
 * Meal time a plan starts from before the user picks one: 09:00, the stored first meal time's
 * default.
 */
fun defaultMealTime(): LocalTime = LocalTime.of(9, 0)
