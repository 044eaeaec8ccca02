/*
 * Resolves an API key to the RecipeMealType whose apiKey matches it exactly.
 */
package app.recipe2

object MealTypeLookup {

  fun fromApiKey(apiKey: String): RecipeMealType {
    // Scans every value, takes the first match, and throws IllegalArgumentException for an unknown
    // key.
    return RecipeMealType.values().firstOrNull { it.apiKey == apiKey }
      ?: throw IllegalArgumentException("Wrong apiKey: $apiKey")
  }
}
