package tech.torravel.fastingapp.ui.onboarding.zenleto.social_proof

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import socialproof.BaseSocialProofFragment
import tech.torravel.fastingapp.databinding.FragmentSocialProofBinding
import tech.torravel.fitapps_pulseanimator.PulseAnimationContainer

class SocialProofFragment : BaseSocialProofFragment<FragmentSocialProofBinding>() {

    override fun createViewBinding(parent: ViewGroup?): FragmentSocialProofBinding =
        if (parent == null) {
            FragmentSocialProofBinding.inflate(layoutInflater)
        } else {
            FragmentSocialProofBinding.inflate(layoutInflater, parent, false)
        }

    /**
     * All four insets become root padding, unlike plan screens that move the top inset elsewhere.
     */
    override fun onApplyInsets(start: Int, top: Int, end: Int, bottom: Int) {
        view?.setPadding(start, top, end, bottom)
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        with(binding) {
            // The pulse starts as soon as the view is created.
            pulsarContainer.let { PulseAnimationContainer.startAnimation(it) }

            // Continue records no answer; it only advances.
            btnContinue.setOnClickListener { onboardingViewModel.openNextScreen() }
        }
    }
}
