/*
 * Click handler for the email fragment. Kind 0 starts AuthActivity with extra_type set to
 * OB_EMAIL, and other kinds pop the navigation back stack.
 */
package app.hilt.fragment

import android.content.Intent
import android.view.View
import androidx.navigation.fragment.findNavController
import app.fasting.model.OnboardingStartAction
import tech.torravel.fastingapp.ui.auth.AuthActivity
import tech.torravel.fastingapp.ui.onboarding.zenleto.email_a.EnterEmailAFragment

// kind 0 opens the auth screen, any other kind navigates back
class EnterEmailClickListener(
    private val fragment: EnterEmailAFragment,
    private val kind: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                // requireContext throws if the fragment is detached when the click arrives.
                fragment.startActivity(
                    Intent(
                        fragment.requireContext(),
                        AuthActivity::class.java,
                    ).putExtra("extra_type", OnboardingStartAction.OB_EMAIL)
                )
            }
            else -> {
                // findNavController throws if the fragment is not hosted by a NavController.
                fragment.findNavController().navigateUp()
            }
        }
    }
}
