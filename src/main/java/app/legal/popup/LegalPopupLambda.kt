/*
 * A single Function0 whose behavior depends on kind, with root cast to a different type for each
 * kind. Kinds 0 and 4 navigate back, kind 1 returns root as a BaseFragment, and kinds 2 and 3
 * resolve a ViewModelStoreOwner or its store. Any other kind reads LegalPoliciesConfig from saved
 * state. A root of the wrong type for its kind throws ClassCastException.
 */
package app.legal.popup

import androidx.lifecycle.ViewModelStoreOwner
import app.legal.LegalPoliciesConfig
import app.ui7.WebViewController
import app.ui.base.BaseFragment
import tech.torravel.fastingapp.ui.legal.LegalPopupPoliciesFragment
import tech.torravel.fastingapp.ui.legal.LegalPopupPoliciesViewModel

class LegalPopupLambda(private val kind: Int, private val root: Any) : Function0<Any> {

    // Goes back inside the web page if possible, otherwise closes the screen (kind 0 only)
    private fun navigateBack() {
        when (kind) {
            0 -> {
                val fragment = root as LegalPopupPoliciesFragment
                if (fragment.navigator.canGoBack()) {
                    fragment.navigator.goBack()
                } else {
                    fragment.n0().finish()
                }
            }
            else -> {
                // Every nonzero kind lands here, so kind 4 only steps back inside the
                // WebViewController and never finishes the screen.
                val navigator = root as WebViewController
                if (navigator.canGoBack()) {
                    navigator.goBack()
                }
            }
        }
    }

    /**
     * Kinds 5 and up all reach the last branch, and a missing legalPoliciesConfig entry throws
     * IllegalArgumentException.
     */
    override fun invoke(): Any = when (kind) {
        0 -> {
            navigateBack()
            Unit
        }
        1 -> root as BaseFragment
        // root is a factory that is invoked again on every call; the result is not cached.
        2 -> (root as Function0<*>).invoke() as ViewModelStoreOwner
        3 -> ((root as Lazy<*>).value as ViewModelStoreOwner).viewModelStore
        4 -> {
            navigateBack()
            Unit
        }
        else -> {
            (root as LegalPopupPoliciesViewModel).savedStateHandle
                .b("legalPoliciesConfig") as LegalPoliciesConfig?
                ?: throw IllegalArgumentException("Required value was null.")
        }
    }
}
