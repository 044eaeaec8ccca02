package analytics

/**
 * The analytics services an event or a user property can be sent to.
 */
enum class ProviderType {
    AMPLITUDE,
    FIREBASE,
    FACEBOOK,
    APPSFLYER,
    AMAZON,
    ;

    /** The name logs and error reports use. */
    val key: String get() = name.lowercase()
}
