/*
 * Shows a social-proof image chosen by the current onboarding step, with a continue button that
 * advances the flow. The image is worked out once, on first use in onViewCreated, and kept for the
 * life of the fragment instance.
 */
package tech.torravel.fastingapp.ui.onboarding.zenleto.social_proof_a

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import answers.SocialProofType
import imageproof.BaseImageProofFragment
import signup.SocialProofStep
import tech.torravel.fastingapp.databinding.FragmentSocialProofABinding

class SocialProofAFragment : BaseImageProofFragment<FragmentSocialProofABinding>() {

    // Image of the social proof type named by the current step, CROWD if none matches
    private val imageResLazy = lazy {
        val socialProofStep = onboardingViewModel.currentStep() as? SocialProofStep

        // Matches the step's typeKey against each type's apiKey in declaration order. A step that
        // is not a SocialProofStep gives a null key, which falls back to CROWD unless some apiKey
        // is null.
        SocialProofType.values()
            .firstOrNull { it.apiKey == socialProofStep?.typeKey }?.imgResId ?: SocialProofType.CROWD.imgResId
    }

    override fun createViewBinding(parent: ViewGroup?): FragmentSocialProofABinding =
        if (parent == null) {
            FragmentSocialProofABinding.inflate(layoutInflater)
        } else {
            FragmentSocialProofABinding.inflate(layoutInflater, parent, false)
        }

    override fun onApplyInsets(start: Int, top: Int, end: Int, bottom: Int) {
        view?.setPadding(start, top, end, bottom)
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        with(binding) {
            btnContinue.setOnClickListener { onboardingViewModel.openNextScreen() }

            ivImage.setImageResource(imageResLazy.value)
        }
    }
}
