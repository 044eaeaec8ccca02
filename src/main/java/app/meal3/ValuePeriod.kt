package app.meal3

/**
 * Where a moment falls against the user's fasts: inside the running fast, inside a past one, or
 * in neither (FastingDayStateProvider).
 */
enum class ValuePeriod {
    ACTUAL,
    PAST,
    NONE,
}
