package app.meal3

/**
 * The title the creating-B (weltevio) screen shows, read from the config's "title".
 */
enum class TitleLength(val apiKey: String) {
    SHORT("short"),
    LONG("long"),
}
