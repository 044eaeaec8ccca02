package app.meal3

/**
 * Neither field is nullable, so both must be supplied when the config is built.
 */
data class UnfortunatelyScreenConfig(
    val multiselect: Boolean,
    val titleMode: TitleMode
) : ScreenConfig()
