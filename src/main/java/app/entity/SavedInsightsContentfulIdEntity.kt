/*
 * Stores a storiesId with an isNew flag, and id defaults to null.
 */
package app.entity

data class SavedInsightsContentfulIdEntity(
    val id: Int? = null,
    val storiesId: String,
    val isNew:Boolean
)
