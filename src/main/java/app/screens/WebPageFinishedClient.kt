/*
 * When a page finishes loading, reports an error event built from the first entry of scrollState.
 * If that entry is missing or null, it reports that loading has finished instead.
 */
package app.screens

import android.webkit.WebView
import app.webview.OnWebPageLoading
import app.webview.OnWebViewError
import app.webview.WebPageEvent
import app.ui7.NavigationWebViewClient
import app.ui7.WebContentState

class WebPageFinishedClient(
    private val webViewState: WebContentState,
    private val onPageFinishedAction: (WebPageEvent) -> Unit,
) : NavigationWebViewClient() {
    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        val lastLoadingError = webViewState.scrollState.firstOrNull()
            ?.let { OnWebViewError(lastLoadingError = it) }

        onPageFinishedAction(lastLoadingError ?: OnWebPageLoading(loading = false))
    }
}
