/*
 * Routes clicks on the email entry screen by action code: 0 opens AuthActivity, 1 goes back one
 * step in navigation, and any other value logs a skip and calls onSkip.
 */
package app.onboarding.email

import analytics.trackEventWithDefaults
import android.content.Intent
import android.view.View
import androidx.navigation.fragment.findNavController
import app.fasting.model.OnboardingStartAction
import tech.torravel.fastingapp.ui.auth.AuthActivity
import tech.torravel.fastingapp.ui.onboarding.zenleto.email.EnterEmailFragment

class EnterEmailClickListener(private val fragment: EnterEmailFragment, private val action: Int) : View.OnClickListener{
    override fun onClick(p0: View?) {
        when(action) {

            0 -> {
                val intent = Intent(fragment.requireContext(), AuthActivity::class.java)
                // Marks the launch with OB_EMAIL under the key extra_type, and the receiving
                // activity has to read that same key.
                intent.putExtra("extra_type", OnboardingStartAction.OB_EMAIL)
                fragment.startActivity(intent)
            }

            1 -> {
                fragment.findNavController().popBackStack()
            }

            else -> {
                fragment.analyticsTracker.trackEventWithDefaults("ob_email_form__skip_click")
                fragment.viewModel.onSkip()
            }
        }

    }
}
