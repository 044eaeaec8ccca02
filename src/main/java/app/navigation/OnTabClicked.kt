/*
 * A screen event carrying the content tab the user clicked.
 */
package app.navigation

data class OnTabClicked(val tab: ContentTab) : ScreenEvent()
