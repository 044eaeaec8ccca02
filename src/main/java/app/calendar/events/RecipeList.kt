/*
 * Load state holding a List<Any>, so readers must cast its elements.
 */
package app.calendar.events

data class RecipeList(val list: List<Any>) : LoadState()
