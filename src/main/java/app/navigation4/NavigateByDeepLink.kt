/*
 * Navigation event carrying a single deepLincUrl string.
 */
package app.navigation4

data class NavigateByDeepLink(val deepLincUrl: String) : NavigationEvent()
