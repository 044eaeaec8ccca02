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
import extensions.trackScreenEvent
import kotlinx.coroutines.launch
import app.flow2.OnboardingQuestion

class EmailConsentFragment : EmailConsentHiltBase<EmailConsentBinding>() {

    override fun createBinding(parent: ViewGroup?): EmailConsentBinding {
        return EmailConsentBinding.inflate(layoutInflater, parent, false)
    }

    private val viewModel: EmailViewModel by activityViewModels()

    /**
     * The top inset is deliberately dropped (set to 0); left, right and bottom insets still apply.
     */
    override fun setContentPadding(left: Int, top: Int, right: Int, bottom: Int) {
        view?.setPadding(left, 0, right, bottom)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The current screen is set to the EMAIL id, while screen-open analytics below use
        // EMAIL_CONSENT.
        flowViewModel.setProgressVisible(false)
        flowViewModel.setCurrentScreen(OnboardingQuestion.EMAIL.id)

        binding.apply {
            ivBack.setOnClickListener {
                viewModel.backTapped()
            }
            ivSkip.setOnClickListener {
                viewModel.skipTapped()
            }
            // Both answers only record consent in the view model; navigation happens when its
            // events arrive below.
            btnSure.setOnClickListener {
                viewModel.setEmailConsentGiven(true)
            }
            tvNotSure.setOnClickListener {
                viewModel.setEmailConsentGiven(false)
            }
            // skipAvailable is shared through the activity-scoped view model and is set by the
            // email introduce screen.
            ivSkip.visibility = if (viewModel.skipAvailable) View.VISIBLE else View.GONE
        }

        // Collection runs only while STARTED, so the binding is not touched once the view is
        // stopped or destroyed.
        val userFlow = signUpViewModel.userFlow()
            .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
        viewLifecycleOwner.lifecycleScope.launch {
            userFlow.collect { user ->
                binding.tvEmail.text = user.email
            }
        }

        val events = viewModel.events
            .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
        viewLifecycleOwner.lifecycleScope.launch {
            // Any emitted event advances the flow; the event's value is not inspected.
            events.collect {
                flowViewModel.openNextScreen()
            }
        }
    }

    /**
     * This logs under EMAIL_CONSENT, not the EMAIL id set as the current screen.
     */
    override fun trackScreenOpen() {
        trackScreenEvent(analyticsTracker, OnboardingQuestion.EMAIL_CONSENT.id, null)
    }
}
