/*
 * Routes a compound button's checked change to one of four handlers, chosen by kind, each of which
 * casts the target to what it expects. Kind 1 updates a consent screen and records analytics, kind
 * 2 forwards the change to a callback, kind 3 passes the state to a form element, and every other
 * kind updates NPS feedback.
 */
package app.ui.listeners

import android.widget.CompoundButton
import analytics.AnalyticsKeys
import app.binding.PolicyConsentBinding
import app.ui.form.CheckboxElement
import app.feedback2.NpsDialogFragment
import tech.torravel.fastingapp.ui.onboarding.zenleto.policy.PolicyConsentFragment
import com.google.android.material.chip.Chip
import kotlin.jvm.functions.Function2

/**
 * kind decides how target is cast. A target of the wrong type for its kind throws
 * ClassCastException on the first change. Kind 0 (Chip's own listener) waits in
 * CheckedChangeListenerPending.
 */
class CheckedChangeListener(@JvmField val kind: Int, @JvmField val target: Any?) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        when (kind) {
            1 -> {
                // The continue button's enabled state follows the checkbox, and the same consent
                // map is stored as a user property and sent with the click event.
                val fragment = target as PolicyConsentFragment
                val binding = fragment.viewBinding
                (binding!! as PolicyConsentBinding).btnContinue.isEnabled = isChecked
                val properties = mapOf("policy_consent" to isChecked)
                fragment.analyticsTracker.setUserProperties(properties)
                val dispatcher = fragment.analyticsTracker
                dispatcher.trackEvent("policy_consent__checkbox_policy_consent__click", properties, targets = AnalyticsKeys.defaultSendTo)
                return
            }
            2 -> {
                @Suppress("UNCHECKED_CAST")
                val function2 = target as Function2<CompoundButton?, Boolean, Any?>
                // The callback receives the button itself and the new state; its return value is
                // ignored.
                function2.invoke(buttonView, isChecked)
                return
            }
            3 -> {
                val element = target as CheckboxElement
                element.onChecked.invoke(isChecked)
                return
            }
            else -> {
                // Kinds 0 and any other value not listed above reach this branch.
                val fragment = target as NpsDialogFragment
                val viewModel = fragment.viewModel
                // Updating only on a real change means repeated callbacks with the same state do
                // not post a new feedback copy.
                if (isChecked != viewModel.feedback.consentReceived) {
                    viewModel.updateFeedback(viewModel.feedback.copy(isChecked))
                }
                return
            }
        }
    }
}
