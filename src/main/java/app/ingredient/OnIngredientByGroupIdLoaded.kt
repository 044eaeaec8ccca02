/*
 * Ingredient event carrying a group's id and name after loading.
 */
package app.ingredient

data class OnIngredientByGroupIdLoaded(val groupId: Int, val groupName: String) : IngredientEvent()
