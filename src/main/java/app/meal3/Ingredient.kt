/*
 * Ingredient record whose selection state changes through copies, since withSelected returns a new
 * instance.
 */
package app.meal3

data class Ingredient(
    val id: Int,
    val groupId: Int,
    val title: String,
    val serviceName: String,
    val cover: String,
    val isSelected: Boolean,
    val isPopular: Boolean
) {

    fun withSelected(isSelected: Boolean): Ingredient {
        return copy(isSelected = isSelected)
    }
}
