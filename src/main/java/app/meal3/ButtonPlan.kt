package app.meal3

/**
 * The "button_plan" / "button_visibility" value of a screen config: whether the screen shows its button.
 */
enum class ButtonPlan(val apiKey: String) {
    WITH("with"),
    WITHOUT("without"),
}
