/*
 * Web page event carrying the WebViewError that was reported.
 */
package app.webview

import app.ui7.WebViewError

data class OnWebViewError(
    val error: WebViewError,
) : WebPageEvent()
