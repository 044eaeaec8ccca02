/*
 * Handles three kinds of clicks on the email introduction screen by action code: 0 triggers the
 * activity's back handling, 1 logs a skip and calls onSkip, and any other value logs the email
 * question and opens the email form.
 */
package app.onboarding.email

import analytics.trackEventWithDefaults
import android.view.View
import androidx.navigation.fragment.findNavController
import navigation.safeNavigate
import app.flow2.OnboardingQuestion
import tech.torravel.fastingapp.ui.onboarding.zenleto.email.EmailIntroduceFragment

class EmailIntroduceClickListener(private val fragment: EmailIntroduceFragment, private val action: Int) : View.OnClickListener {
    override fun onClick(p0: View?) {

        when(action) {

            0 -> {
                fragment.requireActivity().onBackPressed()
            }

            1 -> {
                fragment.analyticsTracker.trackEventWithDefaults("ob_email__skip__click")
                fragment.viewModel.onSkip()
            }

            else -> {
                fragment.analyticsTracker.trackEvent(OnboardingQuestion.EMAIL.id)
                // The fragment's own arguments are passed on unchanged to the form destination.
                fragment.findNavController().safeNavigate(
                            OnboardingQuestion.EMAIL_FORM.actionId,
                            fragment.arguments
                )
            }
        }
    }
}
