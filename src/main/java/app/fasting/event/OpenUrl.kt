/*
 * Effect asking for the given URL string to be opened.
 */
package app.fasting.event

public data class OpenUrl(
    val url: String
) : ScreenEffect()
