/*
 * Finds the FoodCategory whose key equals an API key, or throws IllegalArgumentException.
 */
package app.ui.events

internal object MealAnswerTypeResolver {

    /**
     * Searches in enum declaration order, so on duplicate keys the first match wins.
     */
    fun fromApiKey(apiKey: String): FoodCategory = enumValues<FoodCategory>().find { value ->
        value.key == apiKey
    } ?: throw IllegalArgumentException("Current apiKey is not supported: $apiKey")
}
