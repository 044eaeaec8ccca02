/*
 * Screen action carrying the food details text as a string.
 */
package app.ui.events

data class FoodDetailsUpdated(val foodDetails: String) : ScreenAction()
