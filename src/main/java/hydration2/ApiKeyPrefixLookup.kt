/*
 * Returns the first subtype, in declaration order, whose apiKey starts with the argument; it
 * throws if none does.
 */
package hydration2

object ApiKeyPrefixLookup {
    fun findByApiKeyPrefix(apiKey: String): HydrationSubtype =
        HydrationSubtype.entries.first { v -> v.apiKey.startsWith(apiKey) }
}
