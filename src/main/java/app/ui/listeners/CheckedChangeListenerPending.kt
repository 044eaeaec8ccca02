package app.ui.listeners

import android.widget.CompoundButton
import analytics.AnalyticsTracker
import app.binding.PolicyConsentBinding
import app.events.EventReporter
import app.feedback2.NpsDialogFragment
import app.tracking.TrackingDefaults
import app.ui.form.CheckboxElement
import com.google.android.material.chip.Chip
import kotlin.jvm.functions.Function2
import tech.torravel.fastingapp.ui.onboarding.zenleto.policy.PolicyConsentFragment

/**
 * CheckedChangeListener's kinds whose targets are still out of the build (moved whole from it);
 * they move back into it when those screens compile.
 */
class CheckedChangeListenerPending(@JvmField val kind: Int, @JvmField val target: Any?) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        when (kind) {
            0 -> {
                // Forwards to the listener held in the chip's L field, and does nothing when none
                // is set.
                val onCheckedChangeListener = (target as Chip).L
                if (onCheckedChangeListener != null) {
                    onCheckedChangeListener.onCheckedChanged(buttonView, isChecked)
                }
                return
            }
            1 -> {
                // The action button is enabled only while the box is checked. This throws if the
                // fragment's binding is null.
                val fragment = target as PolicyConsentFragment
                val binding = fragment.viewBinding
                (binding!! as PolicyConsentBinding).btnContinue.isEnabled = isChecked
                val properties = mapOf("policy_consent" to isChecked)
                // The same map is set as a user property and sent with the click event.
                AnalyticsTracker.setUserProperties(fragment.provideAnalytics(), properties)
                val dispatcher = fragment.provideAnalytics()
                EventReporter.reportEvent(dispatcher, "policy_consent__checkbox_policy_consent__click", properties, TrackingDefaults.destinations(), 8)
                return
            }
            else -> {
                val fragment = target as NpsDialogFragment
                val viewModel = fragment.viewModel()
                // The update is skipped when the stored consent already matches, so re-checking to
                // the same state changes nothing.
                if (isChecked != viewModel.feedback.consentReceived) {
                    viewModel.updateFeedback(viewModel.feedback.copy(isChecked))
                }
                return
            }
        }
    }
}
