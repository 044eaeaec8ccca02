package app.meal3

/**
 * The title the unfortunately screen shows, read from the config's "title".
 */
enum class TitleMode(val apiKey: String) {
    CHOOSE_EVENT("choose_event"),
    CHOOSE_REASON("choose_reason"),
    WHY_YOU_HAVE("why_you_have"),
}
