/*
 * App event carrying the group name shown in a success toast.
 */
package app.ingredient

data class ShowSuccessToast(val groupName: String) : AppEvent()
