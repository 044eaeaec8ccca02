package tech.torravel.fastingapp.ui.onboarding.zenleto.email_a_consent

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import app.flow2.OnboardingQuestion
import app.binding.FragmentEmailConsentBinding
import tech.torravel.fastingapp.ui.onboarding.zenleto.email.EmailUiAction
import tech.torravel.fastingapp.ui.onboarding.zenleto.email.EmailViewModel

@AndroidEntryPoint
class EmailAConsentFragment : ViewBindingInsetsFragment<FragmentEmailConsentBinding>() {

    private val viewModel: EmailViewModel by viewModels()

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
     * Without a parent the layout is inflated with no layout params. With one, the parent supplies
     * the params but the view is not attached, because the fragment attaches it itself.
     */
    override fun createBinding(container: ViewGroup?): FragmentEmailConsentBinding {
        return if (container == null) {
            FragmentEmailConsentBinding.inflate(layoutInflater)
        } else {
            FragmentEmailConsentBinding.inflate(layoutInflater, container, false)
        }
    }

    override fun applyInsetsPadding(left: Int, top: Int, right: Int, bottom: Int) {
        // The top inset is intentionally not applied on this screen
        view?.setPadding(left, 0, right, bottom)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = checkNotNull(binding)
        binding.ivBack.setOnClickListener { requireActivity().onBackPressedDispatcher.onBackPressed() }
        // Clicks only report the choice to the view model. Navigation waits for the OpenNextStep
        // action it emits.
        binding.btnSure.setOnClickListener { viewModel.onConsentClicked(true) }
        binding.tvNotSure.setOnClickListener { viewModel.onConsentClicked(false) }

        // Collection is tied to the view lifecycle. It pauses below STARTED and ends when the view
        // is destroyed, so a retained fragment never writes to a stale binding.
        val uiStateFlow = this.getMainViewModel().uiState
            .flowWithLifecycle(this.viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
        this.viewLifecycleOwner.lifecycleScope.launch {
            uiStateFlow.collect { uiState ->
                uiState.applyToUI(binding = binding)
            }
        }

        val uiActionsFlow = this.viewModel.uiActions
            .flowWithLifecycle(this.viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
        this.viewLifecycleOwner.lifecycleScope.launch {
            uiActionsFlow.collect { action ->
                when (action) {
                    is EmailUiAction.OpenNextStep -> {
                        // The choice is tracked and stored on the main view model before
                        // navigating away from this screen. Other actions are ignored here.
                        trackEmailConsent(action.value)
                        this@EmailAConsentFragment.getMainViewModel().setEmailConsent(action.value)
                        this@EmailAConsentFragment.findNavController().navigate(action.destination.actionId)
                    }
                    else -> { /* Do Nothing */ }
                }
            }
        }
    }
}
