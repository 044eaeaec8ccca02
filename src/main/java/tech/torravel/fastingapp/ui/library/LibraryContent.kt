package tech.torravel.fastingapp.ui.library

import android.graphics.Bitmap
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.viewinterop.AndroidView
import app.navigation3.EmptyState
import app.navigation3.ErrorState
import app.navigation3.LibraryState
import app.navigation3.LoadingPage
import app.navigation3.OnCanGoBackChanged
import app.navigation3.OnWebPageError
import app.navigation3.UiEvent
import app.navigation3.UiEventCommand
import app.ui7.IdleState
import app.ui7.LoadState
import app.ui7.LoadingState
import fasteasy.dailyburn.fastingtracker.R
import library.DownloadHandler

/**
 * Stand-in for the web library's content and its web state: the tree shows only their calls (LibraryFragment's
 * libraryContent and the page state it reads; its web view is a decompiled copy of a web-view library that stays out,
 * as for app.ui4.showWebView and ContactUsScreen). [LibraryWebState] keeps the page's address, its load state
 * (app.ui7's: EmptyState until a page starts, LoadingState while it loads, IdleState when it has finished) and the
 * last address that started loading. [libraryContent] draws what ContentLambda kinds 16 and 17 draw: a back row while
 * the state shows the back button (BackPressed), the error's text with retry (Retry) or a progress indicator while the
 * page is empty or loading, then [navigator] loading the address; its client reports errors (OnWebPageError with the
 * code and description), history changes (OnCanGoBackChanged) and downloads through DownloadHandler.
 */
class LibraryWebState {
    var url: String by mutableStateOf("")
    var loadingState: LoadState by mutableStateOf(app.ui7.EmptyState.INSTANCE)
    var lastLoadedUrl: String? by mutableStateOf(null)
}

@Composable
fun rememberLibraryWebState(url: String): LibraryWebState = remember { LibraryWebState() }.apply { this.url = url }

@Composable
fun libraryContent(state: LibraryState, onEvent: (UiEvent) -> Unit, navigator: WebView, webState: LibraryWebState) {
    Column {
        if (state.showBackButton) {
            Text("<", Modifier.clickable { onEvent(UiEventCommand.RIGHT) })
        }
        when (val page = state.webPageState) {
            is ErrorState -> {
                Text(stringResource(page.errorMessageResId))
                Text(stringResource(R.string.action_retry), Modifier.clickable { onEvent(UiEventCommand.CENTER) })
            }
            is EmptyState, is LoadingPage -> CircularProgressIndicator()
            else -> Unit
        }
        AndroidView(factory = {
            navigator.settings.javaScriptEnabled = true
            navigator.settings.domStorageEnabled = true
            navigator.webViewClient = LibraryClient(webState, onEvent)
            navigator.setDownloadListener(DownloadHandler(onEvent))
            navigator
        })
    }
    LaunchedEffect(webState.url) {
        if (webState.url.isNotEmpty()) navigator.loadUrl(webState.url)
    }
}

private class LibraryClient(private val webState: LibraryWebState, private val onEvent: (UiEvent) -> Unit) :
    WebViewClient() {
    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        webState.loadingState = LoadingState(0f)
        webState.lastLoadedUrl = url
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        webState.loadingState = IdleState.INSTANCE
    }

    override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
        if (error != null && request?.isForMainFrame == true) onEvent(OnWebPageError(error.errorCode, error.description?.toString()))
    }

    override fun doUpdateVisitedHistory(view: WebView?, url: String?, isReload: Boolean) {
        if (view != null) onEvent(OnCanGoBackChanged(view.canGoBack()))
    }
}
