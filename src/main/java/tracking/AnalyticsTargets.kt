package tracking

import analytics.ProviderType

/**
 * Providers an event goes to: DEFAULT (null) is every default provider; the NPS submit click
 * also goes to the in-house AMAZON stream.
 */
object AnalyticsTargets {
    val DEFAULT: Set<ProviderType>? = null

    val submitTargets: Set<ProviderType> = setOf(ProviderType.AMPLITUDE, ProviderType.FIREBASE, ProviderType.AMAZON)
}
