/*
 * Collects the controller's navigation events into a ViewStateCollector bound to this WebView,
 * suspending until the flow completes or the coroutine is cancelled.
 */
package app.ui7

import android.webkit.WebView
import app.ui.collectors.ViewStateCollector
import kotlinx.coroutines.CoroutineScope

class WebViewInitCoroutine(
    private val controller: WebViewController,
    private val webView: WebView,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        controller.navigationEvents.collect(ViewStateCollector(6, webView))
    }
}
