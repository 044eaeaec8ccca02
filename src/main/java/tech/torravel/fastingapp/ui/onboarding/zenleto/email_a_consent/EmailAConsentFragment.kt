/*
 * Records the user's choice on email-marketing consent and then moves onboarding forward. Both
 * choices go through onConsentClicked. It logs the choice, copies it into the shared sign-up state
 * and passes it to the activity-scoped EmailViewModel. The screen observes that view model only
 * while its view is at least STARTED. The loading flag swaps the confirm button for a progress
 * bar, and each ui action opens the next screen.
 */
package tech.torravel.fastingapp.ui.onboarding.zenleto.email_a_consent

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import app.flow2.OnboardingQuestion
import app.binding.FragmentEmailConsentBinding
import restrictions.OnboardingBindingFragment
import tech.torravel.fastingapp.ui.onboarding.zenleto.email.EmailViewModel

@AndroidEntryPoint
class EmailAConsentFragment : OnboardingBindingFragment<FragmentEmailConsentBinding>() {

    /**
     * Scoped to the host activity, so every fragment of that activity that requests EmailViewModel
     * this way receives the same instance.
     */
    private val emailViewModel: EmailViewModel by activityViewModels()

    /**
     * Sends one event per call under the EMAIL_A_CONSENT question id, with the choice and the
     * inherited abTestName, so each tap is logged again.
     */
    fun trackEmailConsent(consentGiven: Boolean) {
        analyticsTracker.trackEvent(
            OnboardingQuestion.EMAIL_A_CONSENT.id,
            mapOf(
                "email_consent_given" to consentGiven,
                "ab_test_name" to abTestName
            )
        )
    }

    /**
     * With a container, the layout takes its params from it but is not attached, leaving
     * attachment to the fragment; without one, it inflates with no parent.
     */
    override fun createBinding(container: ViewGroup?): FragmentEmailConsentBinding {
        return if (container == null) {
            FragmentEmailConsentBinding.inflate(layoutInflater)
        } else {
            FragmentEmailConsentBinding.inflate(layoutInflater, container, false)
        }
    }

    override fun setContentPadding(left: Int, top: Int, right: Int, bottom: Int) {
        // The top inset is intentionally not applied on this screen
        view?.setPadding(left, 0, right, bottom)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = checkNotNull(binding)
        binding.ivBack.setOnClickListener { requireActivity().onBackPressedDispatcher.onBackPressed() }
        // A click tracks the choice and stores it in the sign-up state, then reports it to the
        // view model. Navigation waits for the ui action it emits.
        binding.btnSure.setOnClickListener { onConsentClicked(true) }
        binding.tvNotSure.setOnClickListener { onConsentClicked(false) }

        val uiStateFlow = emailViewModel.isLoading
            .flowWithLifecycle(this.viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
        this.viewLifecycleOwner.lifecycleScope.launch {
            uiStateFlow.collect { loading ->
                binding.progressBar.isVisible = loading
                // isInvisible keeps the button's space, so the layout does not shift while the
                // progress bar shows.
                binding.btnSure.isInvisible = loading
            }
        }

        val uiActionsFlow = emailViewModel.uiActions
            .flowWithLifecycle(this.viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
        this.viewLifecycleOwner.lifecycleScope.launch {
            // The emitted value is ignored: each emission opens the next screen once.
            uiActionsFlow.collect {
                viewModel.openNextScreen()
            }
        }
    }

    /**
     * The analytics event is logged first, then the sign-up state is updated, and only then does
     * the email view model, whose flows drive this screen, get the choice.
     */
    private fun onConsentClicked(given: Boolean) {
        trackEmailConsent(given)
        signUpViewModel.setState(signUpViewModel.currentState.copy(consentMarketing = given))
        emailViewModel.setEmailConsentGiven(given)
    }
}
