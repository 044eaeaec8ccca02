/*
 * UiEvent that pairs a loading flag with a url that may be null.
 */
package app.navigation3

data class OnWebPageLoading(val loading: Boolean, val url: String?): UiEvent()
