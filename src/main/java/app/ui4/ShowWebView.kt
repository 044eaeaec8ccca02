package app.ui4

import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Button
import androidx.compose.material3.Checkbox
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.viewinterop.AndroidView
import app.ui.webpage.LegalPopupPoliciesEvent
import app.ui.webpage.LegalPopupPoliciesState
import app.ui.webpage.OnAcceptClicked
import app.ui.webpage.OnRetryClicked
import app.ui.webpage.OnWebPageAction
import app.ui.webpage.OnWebPageError
import app.ui.webpage.OnWebPageLinkClicked
import app.ui.webpage.OnWebPageLoaded
import app.ui.webpage.WebPageState
import app.util.appendLanguageQuery
import fasteasy.dailyburn.fastingtracker.R

/**
 * Stand-in for the legal popup's content: the tree shows only LegalPopupPoliciesFragment's call (its web view is a
 * decompiled copy of a web-view library that stays out). It shows [navigator] loading [webState] (JavaScript and DOM
 * storage on, as LegalPopupMultiLambda kind 1 sets them) and reports the page as the tree's clients do: tel: and
 * mailto: links as OnWebPageAction (IntentUrlClient), the end of a load as OnWebPageError with the first recorded
 * error or OnWebPageLoaded (WebErrorLoader). Below it: retry while offline, the consent checkbox with its text (a tap
 * on the text opens the consent's page in the web view, as LegalPopupLinkHandler kind 0) where the consent type has
 * one, and continue, enabled once the consent is ticked.
 */
@Composable
internal fun showWebView(
    state: LegalPopupPoliciesState,
    webState: String,
    navigator: WebView,
    onEventEmitted: (LegalPopupPoliciesEvent) -> Unit,
) {
    Column {
        AndroidView(factory = {
            navigator.settings.javaScriptEnabled = true
            navigator.settings.domStorageEnabled = true
            navigator.webViewClient = PageClient(onEventEmitted)
            navigator
        }, modifier = Modifier.weight(1f))
        LaunchedEffect(webState) {
            if (webState.isNotEmpty()) navigator.loadUrl(webState)
        }
        if (state.webPageState == WebPageState.NO_INTERNET) {
            Text(stringResource(R.string.action_retry), Modifier.clickable { onEventEmitted(OnRetryClicked) })
        }
        if (state.withAgreementContent) {
            Row {
                Checkbox(state.agreementAccepted, { onEventEmitted(LegalPopupPoliciesEvent.AgreementChanged(it)) })
                Text(stringResource(state.consentType.stringRes), Modifier.clickable {
                    state.consentType.url?.let { onEventEmitted(OnWebPageLinkClicked(navigator.url, it.appendLanguageQuery())) }
                })
            }
        }
        Button({ onEventEmitted(OnAcceptClicked) }, enabled = !state.withAgreementContent || state.agreementAccepted) {
            Text(stringResource(R.string.action_continue))
        }
    }
}

private class PageClient(private val onEventEmitted: (LegalPopupPoliciesEvent) -> Unit) : WebViewClient() {
    private val errors = ArrayList<Pair<String?, String?>>()

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        errors.clear()
    }

    override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
        if (error != null && request?.isForMainFrame == true) errors += request.url?.toString() to error.description?.toString()
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        val error = errors.firstOrNull()
        onEventEmitted(if (error != null) OnWebPageError(error.first, error.second) else OnWebPageLoaded(false))
    }

    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        val url = request?.url?.toString().orEmpty()
        val intent = when {
            url.startsWith("tel:") -> Intent(Intent.ACTION_DIAL, Uri.parse(url))
            url.startsWith("mailto:") -> Intent(Intent.ACTION_VIEW, Uri.parse(url))
            else -> null
        }
        intent?.let { onEventEmitted(OnWebPageAction(it)) }
        return intent != null
    }
}
