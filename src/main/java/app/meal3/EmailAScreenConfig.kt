/*
 * Screen configuration with three optional text fields, any of which may be null.
 */
package app.meal3

data class EmailAScreenConfig(
    val titleButton: String?,
    val feedback: String?,
    val infoData: String?,
) : ScreenConfig()
