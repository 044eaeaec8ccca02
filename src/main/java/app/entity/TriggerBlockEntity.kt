/*
 * Immutable record describing a stories block by name, color, cover and isNew.
 */
package app.entity

data class TriggerBlockEntity(
    val id: Int?,
    val storiesId: String,
    val color: String,
    val name: String,
    val cover: String,
    val isNew: Boolean
)
