/*
 * Copies WebView callbacks into a shared WebContentState and WebViewController. History updates
 * and overridden requests set the current URL. A page start resets the title, scroll, error and
 * progress state, and a page finish sets an idle title and the back/forward flags. Both state and
 * navigator must be assigned before the WebView fires any callback.
 */
package app.ui7

import android.graphics.Bitmap
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import app.ui5.copyWithUrl

/**
 * Hoists values from the web client for use in the navigator
 * at different moments of the page lifecycle.
 */
open class NavigationWebViewClient : WebViewClient() {
    lateinit var state: WebContentState

    @kotlin.jvm.JvmField
    lateinit var navigator: WebViewController

    final override fun doUpdateVisitedHistory(view: WebView?, url: String?, isReload: Boolean) {
        super.doUpdateVisitedHistory(view, url, isReload)
        // Skip data URLs and URLs that are already current
        if (url != null && !url.startsWith("data:text/html") && state.webContent.url != url) {
            // Comparing first avoids replacing webContent when history reports the URL it already
            // holds.
            state.webContent = copyWithUrl(state.webContent, url)
        }
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        state.pageTitleState = IdleState
        // A null view leaves both flags false.
        navigator.canGoBack = view?.canGoBack() ?: false
        navigator.canGoForward = view?.canGoForward() ?: false
    }

    final override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        state.pageTitleState = LoadingState(0f)
        state.scrollState.clear()
        state.errorState = null
        state.progressState = null
    }

    final override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
        super.onReceivedError(view, request, error)
        if (error != null)
            // Errors accumulate in scrollState until the next page start clears it.
            state.scrollState.add(WebViewError(request, error))
    }

    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        if (request != null)
            state.webContent = copyWithUrl(state.webContent, request.url.toString())
        // Returning true stops the WebView from loading the request itself; only the recorded URL
        // changes here.
        return true
    }
}
