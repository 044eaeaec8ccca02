package app.insights3

/**
 * Which days of a calendar week can be picked: the ones up to today, the ones from today on, or
 * the ones in a given range.
 */
enum class AvailabilityType {
    PAST,
    FUTURE,
    ONLY_IN_RANGE
}
