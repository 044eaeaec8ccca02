package tracking

import analytics.ProviderType

/**
 * Providers of the internal-only events (named "internal_..."): only the in-house AMAZON stream.
 */
fun internalOnlyTargets(): Set<ProviderType> = setOf(ProviderType.AMAZON)
