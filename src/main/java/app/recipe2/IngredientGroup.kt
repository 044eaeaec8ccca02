/*
 * Describes an ingredient group: its id, two names, the ingredients as text and their ids.
 */
package app.recipe2

data class IngredientGroup(
  val groupId: Int,
  val groupName: String,
  val groupServiceName: String,
  val ingredients: String,
  val ingredientsIds: List<Int>
)
