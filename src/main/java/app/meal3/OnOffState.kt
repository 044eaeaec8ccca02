package app.meal3

/**
 * An on/off switch of a screen config ("back_button", "additional_badge").
 */
enum class OnOffState(val apiKey: String) {
    ON("on"),
    OFF("off"),
}
