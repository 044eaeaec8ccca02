/*
 * Pairs a WebView resource error with its request, which may be null. Equality and hashing compare
 * both values.
 */
package app.ui7

import android.webkit.WebResourceError
import android.webkit.WebResourceRequest

class WebViewError(@JvmField val request: WebResourceRequest?, @JvmField val error: WebResourceError) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        else if (other !is WebViewError) return false

        return request == other.request && error == other.error
    }

    override fun hashCode(): Int {
        // A null request contributes 0, so the hash then comes only from the error's hash.
        return (request?.hashCode() ?: 0) * 31 + error.hashCode()
    }

    override fun toString(): String {
        return "WebViewError(request=$request, error=$error)"
    }
}
