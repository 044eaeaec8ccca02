/*
 * Contact-us page state once the page at url has loaded.
 */
package app.webview

data class SuccessState(override val url: String) : ContactUsSource()
