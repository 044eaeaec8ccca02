/*
 * Provides a do-nothing web page event handler and a configurator that makes a WebView's
 * background transparent and enables JavaScript and DOM storage.
 */
package app.screens

import android.graphics.Color
import android.webkit.WebView
import app.webview.WebPageEvent

val NO_OP_WEB_PAGE_EVENT_HANDLER: (WebPageEvent) -> Unit = {}

val WEB_VIEW_CONFIGURATOR = { webView: WebView ->
    webView.setBackgroundColor(Color.TRANSPARENT)
    with(webView.settings) {
        javaScriptEnabled = true
        domStorageEnabled = true
    }
}
