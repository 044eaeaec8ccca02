package app.fasting.model

/** Which way a statistic moved against the previous period. */
enum class TrendDirection {
    UP_NEGATIVE
}
