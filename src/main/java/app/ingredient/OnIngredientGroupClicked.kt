/*
 * Ingredient event carrying the id, name and service name of a clicked group.
 */
package app.ingredient

data class OnIngredientGroupClicked(val groupId: Int, val groupName: String, val groupServiceName: String) :
    IngredientEvent()
