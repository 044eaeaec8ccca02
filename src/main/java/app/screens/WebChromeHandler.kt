/*
 * A chrome client that turns WebView progress and file chooser requests into WebPageEvents for the
 * screen. It hands the page's file path callback to onFileChooser so that the host can answer it
 * later.
 */
package app.screens

import android.net.Uri
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import app.webview.OnShowFileChooser
import app.webview.OnWebPageLoading
import app.webview.WebPageEvent
import app.ui7.ProgressChromeClient
import app.ui7.WebContentState

class WebChromeHandler(
    private val onFileChooser: (ValueCallback<Array<Uri>>?) -> Unit,
    private val onProgressChanged: (WebPageEvent) -> Unit,
    private val webViewState: WebContentState,
) : ProgressChromeClient() {
    override fun onProgressChanged(view: WebView?, progress: Int) {
        super.onProgressChanged(view, progress)
        val isLoadingFinished = progress >= 100
        // Loading true is sent only below 100 and only when scrollState has no first element or
        // that element is null. For example, progress 40 with an empty scrollState sends loading,
        // while progress 100 sends nothing.
        if (!isLoadingFinished && webViewState.scrollState.firstOrNull() == null) {
            onProgressChanged(OnWebPageLoading(loading = true))
        }
    }

    override fun onShowFileChooser(
        webView: WebView?,
        filePathCallback: ValueCallback<Array<Uri>>?,
        fileChooserParams: WebChromeClient.FileChooserParams?,
    ): Boolean {
        onFileChooser(filePathCallback)
        onProgressChanged(OnShowFileChooser)
        // Returning true tells WebView that the app takes over the file path callback and will
        // invoke it.
        return true
    }
}
