/*
 * Function-reference adapter that routes navigation events from a WebView to the LibraryFragment
 * held as receiver. BACK pops the fragment's back stack, FORWARD reloads the WebView, and
 * OpenBrowser opens its URL in another app.
 */
package library

import app.navigation3.NavEvent
import app.navigation3.NavEventReturn
import app.navigation3.OpenBrowser
import android.content.Intent
import androidx.navigation.fragment.NavHostFragment
import android.net.Uri
import android.webkit.WebView
import tech.torravel.fastingapp.ui.library.LibraryFragment

class LibraryEventHandler(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : kotlin.jvm.internal.AdaptedFunctionReference(arity, receiver, owner, name, signature, flags),
    kotlin.jvm.functions.Function3<NavEvent, WebView, Any?, Any?> {

    /**
     * Throws ClassCastException unless receiver is a LibraryFragment. Events other than BACK, FORWARD and
     * OpenBrowser are ignored, and the result is always Unit.
     */
    override fun invoke(event: NavEvent, webView: WebView, continuation: Any?): Any? {
        val fragment = receiver as LibraryFragment

        if (event == NavEventReturn.BACK) {
            NavHostFragment.findNavController(fragment).popBackStack()
        } else if (event == NavEventReturn.FORWARD) {
            webView.reload()
        } else if (event is OpenBrowser) {
            // ACTION_VIEW lets the system choose an app for the URL, and startActivity throws
            // ActivityNotFoundException when no app can handle it.
            fragment.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(event.url)))
        }
        return Unit
    }
}
