/*
 * Screen configuration with an optional title and an optional list of diet strings.
 */
package app.meal3

data class DietScreenConfig(
    val title: String?,
    val diets: List<String>?
): ScreenConfig()
