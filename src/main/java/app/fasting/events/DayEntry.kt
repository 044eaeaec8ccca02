package app.fasting.events

/**
 * dayId is boxed and may be null; timestamp is a primitive.
 */
abstract class DayEntry(val dayId: Int?, open val timestamp: Long)
