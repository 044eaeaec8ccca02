/*
 * NavEvent carrying the url to hand to a browser.
 */
package app.navigation3

data class OpenBrowser(val url: String): NavEvent()
