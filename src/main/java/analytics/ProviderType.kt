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
}
