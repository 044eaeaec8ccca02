/*
 * Shows an onboarding evidence screen whose only forward path is the next button, which asks the
 * shared onboarding view model for the next screen. The back arrow is hidden when the fragment's
 * arguments mark the previous screen as payment.
 */
package tech.torravel.fastingapp.ui.onboarding.zenleto.email_a_evidence

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.core.view.updatePadding
import dagger.hilt.android.AndroidEntryPoint
import restrictions.OnboardingBindingFragment
import app.binding.EmailAEvidenceBinding

@AndroidEntryPoint
class EmailAEvidenceFragment : OnboardingBindingFragment<EmailAEvidenceBinding>() {

    /**
     * Returns DEFAULT_VALUE (false) when the fragment has no arguments; with arguments but no such
     * key, getBoolean also yields false.
     */
    fun isPreviousScreenPayment(): Boolean {
        return this.arguments?.getBoolean(ARG_PREVIOUS_SCREEN_IS_PAYMENT) ?: DEFAULT_VALUE
    }

    override fun createBinding(container: ViewGroup?): EmailAEvidenceBinding {
        return if (container == null) {
            EmailAEvidenceBinding.inflate(layoutInflater)
        } else {
            EmailAEvidenceBinding.inflate(layoutInflater, container, false)
        }
    }

    /**
     * Applies all four insets, including the top one, to the root view.
     */
    override fun setContentPadding(left: Int, top: Int, right: Int, bottom: Int) {
        view?.updatePadding(left = left, top = top, right = right, bottom = bottom)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = checkNotNull(binding)
        binding.ivBack.setOnClickListener { requireActivity().onBackPressedDispatcher.onBackPressed() }
        binding.btnNext.setOnClickListener { viewModel.openNextScreen() }
        // This runs after the back listener is set, so a hidden arrow still has a listener but
        // cannot be tapped.
        binding.ivBack.isVisible = !isPreviousScreenPayment()
    }

    private companion object {
        const val ARG_PREVIOUS_SCREEN_IS_PAYMENT = "arg_previous_screen_is_payment"

        const val DEFAULT_VALUE = false
    }
}
