/*
 * Screen configuration with a multiselect flag and a title mode, both exposed to Java as plain
 * fields.
 */
package app.meal3

data class UnfortunatelyScreenConfig(
    @JvmField
    val multiselect: Boolean,
    @JvmField
    val titleMode: TitleMode
) : ScreenConfig()
