package analytics

/**
 * The provider sets that events go to when the caller names none.
 */
object AnalyticsKeys {

    /** Product analytics events: Amplitude and Amazon. */
    @JvmField
    val defaultSendTo: Set<ProviderType> = setOf(ProviderType.AMPLITUDE, ProviderType.AMAZON)

    /** Marketing events: Facebook, AppsFlyer and Firebase. */
    @JvmField
    val DEFAULT_PROVIDERS: Set<ProviderType> = setOf(ProviderType.FACEBOOK, ProviderType.APPSFLYER, ProviderType.FIREBASE)

    @JvmField
    val AMP: Set<ProviderType> = setOf(ProviderType.AMPLITUDE)
}
