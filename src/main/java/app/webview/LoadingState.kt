/*
 * Contact-us page state while the page at url is loading.
 */
package app.webview

data class LoadingState(override val url: String) : ContactUsSource()
