/*
 * Onboarding step that asks for marketing e-mail consent and shows the user's address from sign-up
 * state. Either answer updates the sign-up state and the activity-scoped EmailViewModel. The
 * screen moves on only when that view model emits on uiActions, or right away on skip. Both
 * collectors run only while the view is at least STARTED.
 */
package tech.torravel.fastingapp.ui.onboarding.zenleto.email

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import app.binding.EmailConsentBinding
import app.onboarding.email.EmailConsentHiltBase
import tracking.trackScreenShown
import kotlinx.coroutines.launch
import app.flow2.OnboardingQuestion
import androidx.navigation.fragment.findNavController

class EmailConsentFragment : EmailConsentHiltBase<EmailConsentBinding>() {

    override fun createBinding(parent: ViewGroup?): EmailConsentBinding {
        return EmailConsentBinding.inflate(layoutInflater, parent, false)
    }

    /**
     * Activity scope shares this instance with EmailIntroduceFragment, which sets skipAvailable
     * before this screen reads it.
     */
    val emailViewModel: EmailViewModel by activityViewModels()

    /**
     * The top inset is dropped, so content runs under the status bar while the sides and bottom
     * keep their padding.
     */
    override fun setContentPadding(left: Int, top: Int, right: Int, bottom: Int) {
        view?.setPadding(left, 0, right, bottom)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Hides the toolbar for this screen.
        viewModel._toolbar.value = false

        binding.apply {
            ivBack.setOnClickListener {
                // Back pops the nav stack here, rather than going through the activity's back
                // handling as the intro screen does.
                findNavController().popBackStack()
            }
            ivSkip.setOnClickListener {
                analyticsTracker.trackEvent("ob_email_consent__skip__click")
                viewModel.openNextScreen()
            }
            // Both answers record consent (sign-up state, profile); the step moves on when its
            // events arrive below.
            btnSure.setOnClickListener {
                analyticsTracker.trackEvent(OnboardingQuestion.EMAIL_CONSENT.id, mapOf("email_consent_given" to true))
                signUpViewModel.setState(signUpViewModel.currentState.copy(consentMarketing = true))
                emailViewModel.setEmailConsentGiven(true)
            }
            tvNotSure.setOnClickListener {
                analyticsTracker.trackEvent(OnboardingQuestion.EMAIL_CONSENT.id, mapOf("email_consent_given" to false))
                signUpViewModel.setState(signUpViewModel.currentState.copy(consentMarketing = false))
                emailViewModel.setEmailConsentGiven(false)
            }
            // Visibility is read once, so a later change to skipAvailable does not update the icon
            // while this view exists.
            ivSkip.visibility = if (emailViewModel.skipAvailable) View.VISIBLE else View.GONE
        }

        // The address text follows every state emission while the view is STARTED, and collection
        // restarts when the view returns to that state.
        val userFlow = signUpViewModel.state
            .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
        viewLifecycleOwner.lifecycleScope.launch {
            userFlow.collect { user ->
                binding.tvEmail.text = user.email
            }
        }

        val events = emailViewModel.uiActions
            .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
        viewLifecycleOwner.lifecycleScope.launch {
            // Every emission advances, whatever its payload. An event sent while the view is below
            // STARTED is handled only if the flow replays or buffers it.
            events.collect {
                viewModel.openNextScreen()
            }
        }
    }

    /**
     * This logs under EMAIL_CONSENT, a step of the flow's e-mail screen.
     */
    override fun trackScreenOpen() {
        // No extra properties are attached to the screen event.
        analyticsTracker.trackScreenShown(OnboardingQuestion.EMAIL_CONSENT.id, null)
    }
}
