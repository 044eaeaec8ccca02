/*
 * Screen configuration with an optional title, an optional subtitle and an optional list of tag
 * strings.
 */
package app.meal3

data class TagsScreenConfig(
    val tagsTitle: String?,
    val tagsSubtitle: String?,
    val tags: List<String>?
): ScreenConfig()
