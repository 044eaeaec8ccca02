/*
 * One click listener serves several buttons of the consent fragment, with the constructor's action
 * code picking the behaviour: 0 goes back, 1 logs a skip and calls onSkip, and 2 or any other
 * value records consent as given or refused.
 */
package app.onboarding.email

import analytics.trackEventWithDefaults
import android.view.View
import androidx.navigation.fragment.findNavController
import app.flow2.OnboardingQuestion
import tech.torravel.fastingapp.ui.onboarding.zenleto.email.EmailConsentFragment

class EmailConsentClickListener(private val fragment: EmailConsentFragment, private val action: Int)
    : View.OnClickListener {
    override fun onClick(p0: View?) {
        when(action) {
            0 -> {
                fragment.findNavController().popBackStack()
            }

            1 -> {
                fragment.analyticsTracker.trackEventWithDefaults(
                    name = "ob_email_consent__skip__click"
                )
                fragment.viewModel.onSkip()
            }

            // Consent is logged to analytics first, then written to both the sign-up and email
            // view models so both hold the same answer.
            2 -> {
                fragment.analyticsTracker.trackEvent(
                    name = OnboardingQuestion.EMAIL_CONSENT.id,
                    params = mapOf("email_consent_given" to true)
                )
                fragment.signUpViewModel.setEmailConsentGiven(true)
                fragment.emailViewModel.onEmailConsentSelected(true)
            }

            else -> {
                fragment.analyticsTracker.trackEvent(
                    name = OnboardingQuestion.EMAIL_CONSENT.id,
                    params = mapOf("email_consent_given" to false)
                )
                fragment.signUpViewModel.setEmailConsentGiven(false)
                fragment.emailViewModel.onEmailConsentSelected(false)
            }
        }
    }
}
