package library

import app.navigation3.NavEvent
import app.navigation3.NavEventReturn
import app.navigation3.OpenBrowser
import app.resources.IconResources
import app.ui5.AppUtils
import app.ui7.ReloadNavigationJob
import app.ui7.WebViewController
import tech.torravel.fastingapp.ui.library.LibraryFragment

class LibraryEventHandler(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : kn.a_2(arity, receiver, owner, name, signature, flags),
    jn.l_2<NavEvent, WebViewController, Any?, Any?> {

    /**
     * Throws ClassCastException unless d is a LibraryFragment. Events other than BACK, FORWARD and
     * OpenBrowser are ignored, and the result is always Unit.
     */
    override fun h(event: NavEvent, webView: WebViewController, continuation: Any?): Any? {
        val fragment = d as LibraryFragment

        if (event == NavEventReturn.BACK) {
            AppUtils.findNavController(fragment).popBackStack()
        } else if (event == NavEventReturn.FORWARD) {
            // The reload job goes to the web view's own scope, not the fragment's.
            tm.a_2.W(webView.scope, null, null, ReloadNavigationJob(webView, null), 3)
        } else if (event is OpenBrowser) {
            IconResources.openLink(fragment.requireContext(), event.url)
        }
        return Unit
    }
}
