package tech.torravel.fastingapp.ui.contact_us

import android.graphics.Bitmap
import android.net.Uri
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.viewinterop.AndroidView
import app.screens.WEB_VIEW_CONFIGURATOR
import app.ui7.WebViewError
import app.webview.ErrorState
import app.webview.OnBackClicked
import app.webview.OnReloadClicked
import app.webview.OnShowFileChooser
import app.webview.OnWebPageLoading
import app.webview.OnWebViewError
import app.webview.WebPageEvent
import fasteasy.dailyburn.fastingtracker.R

/**
 * Stand-in for the contact-us screen: the tree shows only ContactUsFragment's call (its web view is a decompiled copy
 * of a web-view library, and app.screens' clients over it, that stay out). It draws the title (a tap goes back) and a
 * WebView set up by WEB_VIEW_CONFIGURATOR loading the state's address, and reports the page as WebChromeHandler and
 * WebPageFinishedClient do: loading while the progress is below 100 and no error is recorded, the first recorded
 * error or the end of loading when the page finishes, and the file chooser (its callback to the fragment, then
 * OnShowFileChooser). An error state shows its text and a retry row.
 */
@Composable
fun ContactUsScreen(
    viewModel: ContactUsViewModel,
    onWebView: (WebView) -> Unit,
    onFilePathCallback: (ValueCallback<Array<Uri>>?) -> Unit,
) {
    val state by viewModel.state.collectAsState()
    val context = LocalContext.current
    val webView = remember {
        WebView(context).also { view ->
            WEB_VIEW_CONFIGURATOR(view)
            val errors = ArrayList<WebViewError>()
            view.webViewClient = PageFinishedClient(errors, viewModel::sendEvent)
            view.webChromeClient = ChooserChromeClient(errors, onFilePathCallback, viewModel::sendEvent)
            onWebView(view)
        }
    }
    LaunchedEffect(state.url) {
        webView.loadUrl(state.url)
    }
    Column {
        Text(stringResource(R.string.contact_us_title), Modifier.clickable { viewModel.sendEvent(OnBackClicked.INSTANCE) })
        (state as? ErrorState)?.let { error ->
            Text(error.messageText.getLabel(currentComposer))
            Text(stringResource(R.string.action_retry), Modifier.clickable { viewModel.sendEvent(OnReloadClicked.INSTANCE) })
        }
        AndroidView(factory = { webView })
    }
}

private class PageFinishedClient(
    private val errors: MutableList<WebViewError>,
    private val onEvent: (WebPageEvent) -> Unit,
) : WebViewClient() {
    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        errors.clear()
    }

    override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
        if (error != null) errors += WebViewError(request, error)
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        onEvent(errors.firstOrNull()?.let { OnWebViewError(it) } ?: OnWebPageLoading(false))
    }
}

private class ChooserChromeClient(
    private val errors: List<WebViewError>,
    private val onFileChooser: (ValueCallback<Array<Uri>>?) -> Unit,
    private val onEvent: (WebPageEvent) -> Unit,
) : WebChromeClient() {
    override fun onProgressChanged(view: WebView?, newProgress: Int) {
        if (newProgress < 100 && errors.isEmpty()) onEvent(OnWebPageLoading(true))
    }

    override fun onShowFileChooser(
        webView: WebView?,
        filePathCallback: ValueCallback<Array<Uri>>?,
        fileChooserParams: FileChooserParams?,
    ): Boolean {
        onFileChooser(filePathCallback)
        onEvent(OnShowFileChooser.INSTANCE)
        return true
    }
}
