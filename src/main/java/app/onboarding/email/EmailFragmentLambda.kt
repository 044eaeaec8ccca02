/*
 * Wraps two fragment actions in one zero-argument function object, chosen by caseIndex: case 0
 * starts the email field watcher coroutine through l0_2.V, and any other value opens the privacy
 * policy.
 */
package app.onboarding.email

import coroutine.core.l0_2
import kotlin.jvm.internal.Lambda
import tech.torravel.fastingapp.ui.onboarding.zenleto.email.EnterEmailFragment
import util.ContextActions

class EmailFragmentLambda(
    val fragment: EnterEmailFragment,
    val caseIndex: Int
) : Lambda<Any?>(0), () -> Any? {
    override fun invoke(): Any? {
        when (caseIndex) {
            0 -> {
                // Case 0 hands the result of the coroutine builder back to the caller
                return l0_2.V(
                    EmailFieldWatcherCoroutine(fragment, null)
                )
            }
            else -> {
                // requireContext throws if the fragment is not attached, so this branch must run
                // while it is.
                val context = fragment.requireContext()
                ContextActions.openPrivacyPolicy(context)
            }
        }
        // Non-zero cases yield Unit as the function's result.
        return Unit
    }
}
