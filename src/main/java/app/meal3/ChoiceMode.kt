package app.meal3

/**
 * The "multichoice" value of a screen config: one answer or several.
 */
enum class ChoiceMode(val apiKey: String) {
    SINGLE("single"),
    MULTIPLE("multiple"),
}
