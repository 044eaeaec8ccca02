/*
 * first throws NoSuchElementException when no category has that exact apiKey.
 */
package hydration2

object ApiKeyLookup {
    fun findByApiKey(apiKey: String): HydrationCategory =
        HydrationCategory.entries.first { v -> (v.apiKey == apiKey) }
}
