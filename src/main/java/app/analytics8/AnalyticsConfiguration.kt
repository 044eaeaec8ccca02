package app.analytics8

/**
 * Settings of the analytics manager: the Iglu project key for event schemas that name none, and the
 * user properties Amplitude and Firebase accept (empty lets all through).
 */
data class AnalyticsConfiguration(
    val defaultProjectKey: String? = null,
    val amplitudeUserProperties: Set<String> = emptySet(),
    val firebaseUserProperties: Set<String> = emptySet(),
)
