/*
 * Supplies one shared WebView callback that ignores its argument, for code that needs a
 * Function1<WebView, Unit>.
 */
package app.ui7

import android.webkit.WebView

class NoOpWebViewListener(arity: Int) : kotlin.jvm.internal.Lambda<Unit>(arity), Function1<WebView, Unit> {

    companion object {
        @JvmField
        val instance: NoOpWebViewListener = NoOpWebViewListener(1)
    }

    // Intentionally does nothing
    override fun invoke(it: WebView) {
    }
}
