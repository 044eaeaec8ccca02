/*
 * Supplies a value on demand for the guides email fragment, with the mode choosing among three
 * actions. It returns the billing view-model factory, builds a flow fed by the email field, or
 * opens the privacy policy with the fragment's context.
 */
package app.payment.guides

import app.binding.GuidesEmailBinding
import app.onboarding.email.EmailTextWatcher
import coroutine.core.l0_2
import app.serialization.h0_2
import app.util2.BaseEncoder
import tech.torravel.fastingapp.ui.payment.guides.email.GuidesEmailFragment

class GuidesEmailSetupLambda(
    public final val fragment: GuidesEmailFragment,
    public final val mode: Int,
) : Function0<Any> {
    public override fun invoke(): Any {
        return when (mode) {
            0 -> {
                fragment.billingViewModelFactory
            }
            1 -> {
                // Flow fed by the email field's text watcher until the collector closes it
                l0_2.V { scope ->
                    val etEmail = (fragment.binding!! as GuidesEmailBinding).etEmail
                    // The watcher receives the scope, so edits to the field are passed through it.
                    // fragment.binding must be non-null at this point, or the !! throws.
                    etEmail.addTextChangedListener(EmailTextWatcher(scope, 1))
                    l0_2.J(scope, h0_2.d)
                }
            }
            else -> {
                BaseEncoder.openPrivacyPolicy(fragment.requireContext())
                // Unit is returned so that this side-effect-only branch still satisfies the
                // Function0<Any> result type.
                Unit
            }
        }
    }
}
