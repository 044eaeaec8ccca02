/*
 * Forwards WebChromeClient progress, icon and title callbacks into the assigned WebContentState,
 * which must be set before any callback arrives.
 */
package app.ui7

import android.graphics.Bitmap
import android.webkit.WebChromeClient
import android.webkit.WebView

/**
 * Hoists values from the web client to [state]
 * at different moments of the page lifecycle.
 */
open class ProgressChromeClient : WebChromeClient() {
    @kotlin.jvm.JvmField
    lateinit var state: WebContentState

    override fun onProgressChanged(view: WebView?, newProgress: Int) {
        super.onProgressChanged(view, newProgress)
        // Progress is ignored once onPageFinished has set IdleState; otherwise 45, for example,
        // becomes LoadingState(0.45f).
        if (this.state.pageTitleState !is IdleState)
            state.pageTitleState = LoadingState(newProgress / 100.0f)
    }

    final override fun onReceivedIcon(view: WebView?, icon: Bitmap?) {
        super.onReceivedIcon(view, icon)
        // The received icon, possibly null, is kept in progressState.
        state.progressState = icon
    }

    final override fun onReceivedTitle(view: WebView?, title: String?) {
        super.onReceivedTitle(view, title)
        state.errorState = title
    }
}
