package library

import app.navigation3.NavEvent
import app.navigation3.NavEventReturn
import app.navigation3.OpenBrowser
import app.resources.IconResources
import androidx.navigation.fragment.NavHostFragment
import app.ui7.ReloadNavigationJob
import app.ui7.WebViewController
import tech.torravel.fastingapp.ui.library.LibraryFragment
import kotlinx.coroutines.launch

class LibraryEventHandler(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : kotlin.jvm.internal.AdaptedFunctionReference(arity, receiver, owner, name, signature, flags),
    kotlin.jvm.functions.Function3<NavEvent, WebViewController, Any?, Any?> {

    /**
     * Throws ClassCastException unless receiver is a LibraryFragment. Events other than BACK, FORWARD and
     * OpenBrowser are ignored, and the result is always Unit.
     */
    override fun invoke(event: NavEvent, webView: WebViewController, continuation: Any?): Any? {
        val fragment = receiver as LibraryFragment

        if (event == NavEventReturn.BACK) {
            NavHostFragment.findNavController(fragment).popBackStack()
        } else if (event == NavEventReturn.FORWARD) {
            // The reload job goes to the web view's own scope, not the fragment's.
            webView.scope.launch(block = ReloadNavigationJob(webView, null))
        } else if (event is OpenBrowser) {
            IconResources.openLink(fragment.requireContext(), event.url)
        }
        return Unit
    }
}
