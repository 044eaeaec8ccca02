package app.analytics

import analytics.ProviderType

/**
 * The provider sets that analytics log lines are tagged with.
 */
object LogTags {
    @JvmField
    val ALL: Set<ProviderType> = ProviderType.entries.toSet()
}
