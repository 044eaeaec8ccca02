/*
 * Screen configuration with a button visibility flag and a title length setting.
 */
package app.meal3

data class CreatingBScreenConfig (
    val showButton: Boolean,
    val titleLength: TitleLength
) : ScreenConfig()
