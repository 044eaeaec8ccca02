/*
 * Immutable ingredient record carrying its group details and a selection flag.
 */
package app.entity

/**
 * position is kept as a String that defaults to "0", and isSelected defaults to false.
 */
data class IngredientEntity(
    val id: Int,
    val groupId: Int,
    val groupName: String,
    val groupServiceName: String,
    val position: String = "0",
    val name: String,
    val serviceName: String,
    val tags: List<String>?,
    val cover: String,
    val isSelected: Boolean = false
)
