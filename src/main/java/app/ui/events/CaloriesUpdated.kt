/*
 * Screen action carrying the calories as a raw, unparsed string.
 */
package app.ui.events

data class CaloriesUpdated(val calories: String) : ScreenAction()
