/*
 * App event carrying a group's id, name and service name.
 */
package app.ingredient

data class MoveToIngredientsGroupConfigurations(val groupId: Int, val groupName: String, val groupServiceName: String) :
    AppEvent()
