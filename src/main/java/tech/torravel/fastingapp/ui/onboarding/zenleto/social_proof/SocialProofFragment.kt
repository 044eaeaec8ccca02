/*
 * Shows a social-proof screen whose root takes every inset as padding. Once the view exists, it
 * starts the pulsar container through postStart and makes the continue button advance the
 * onboarding.
 */
package tech.torravel.fastingapp.ui.onboarding.zenleto.social_proof

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import restrictions.OnboardingBindingFragment
import tech.torravel.fastingapp.databinding.FragmentSocialProofBinding

class SocialProofFragment : OnboardingBindingFragment<FragmentSocialProofBinding>() {

    override fun createBinding(parent: ViewGroup?): FragmentSocialProofBinding =
        if (parent == null) {
            FragmentSocialProofBinding.inflate(layoutInflater)
        } else {
            FragmentSocialProofBinding.inflate(layoutInflater, parent, false)
        }

    /**
     * Here all four sides go on the root, unlike screens that move the top inset to a title.
     */
    override fun setContentPadding(start: Int, top: Int, end: Int, bottom: Int) {
        view?.setPadding(start, top, end, bottom)
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        with(binding) {
            pulsarContainer.postStart()

            btnContinue.setOnClickListener { viewModel.openNextScreen() }
        }
    }
}
