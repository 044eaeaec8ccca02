package tech.torravel.fastingapp.ui.payment.guides.email

import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.core.content.ContextCompat
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import authentication.AuthViewModel
import app.billing.sync.PaymentViewModelFactory
import extensions.addTextChangedCallback
import extensions.observeEvents
import extensions.trackEvent
import fasteasy.dailyburn.fastingtracker.R
import app.payment.guides.GuidesEmailHiltFragment
import javax.inject.Inject
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.launch
import spannable.setClickableSpan
import spannable.setSpanOnText
import tech.torravel.fastingapp.databinding.FragmentGuidesEmailBinding

/**
 * Collects an email, validates it, sends the purchased-guide email and opens the sent screen with
 * that address, or shows tvError on failure.
 */
class GuidesEmailFragment : GuidesEmailHiltFragment<FragmentGuidesEmailBinding>() {

    @Inject
    lateinit var viewModelFactory: PaymentViewModelFactory

    private val authViewModel by viewModels<AuthViewModel> { viewModelFactory }
    private val viewModel by activityViewModels<GuidesEmailViewModel>()

    private val inputMethodManager by lazy {
        requireContext().getSystemService(InputMethodManager::class.java)
    }

    override fun trackScreenOpen() {
        analytics.trackEvent("ob_guides_email__screen__load")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        navBarController.setTransparentNavBar(false)

        authViewModel.updateUserProfile()

        with(binding) {
            btnNext.setOnClickListener {
                val email = etEmail.text?.toString().orEmpty()
                viewLifecycleOwner.lifecycleScope.launch {
                    // An invalid address shows the error and stops here, so neither the profile
                    // nor the email request runs.
                    if (!viewModel.validateEmailInteractor(email)) {
                        tvError.isVisible = true
                        return@launch
                    }
                    // The profile email is written before sending; updateUserEmail does nothing
                    // for unauthorized users.
                    viewModel.updateUserEmail(email)
                    // With no replay, only collectors active at emit time receive this result; the
                    // collector below is only active while the view is at least STARTED.
                    viewModel._emailResult.emit(viewModel.sendGuidePurchasedEmailInteractor(email))
                }
            }
            // Focusing the field hides the error, so it shows again only after the next failed
            // attempt.
            etEmail.setOnFocusChangeListener { _, hasFocus ->
                if (hasFocus) {
                    tvError.isVisible = false
                }
            }

            val privacyPolicyLink = getString(R.string.email_privacy_policy_link)
            val privacyPolicyText = SpannableString(getString(R.string.email_privacy_policy, privacyPolicyLink))
            // Both spans target the substring equal to the link text inside the formatted
            // sentence, so the link string must appear verbatim in it.
            privacyPolicyText.setSpanOnText(privacyPolicyLink, StyleSpan(Typeface.BOLD))
            privacyPolicyText.setClickableSpan(
                privacyPolicyLink,
                ContextCompat.getColor(requireContext(), R.color.secondary_text),
                false
            ) { openBrowserToPrivacyPolicyUrl() }
            tvPrivacyPolicy.text = privacyPolicyText
            // Without LinkMovementMethod the ClickableSpan never receives taps.
            tvPrivacyPolicy.movementMethod = LinkMovementMethod.getInstance()
            // Removes the background highlight drawn on a tapped link.
            tvPrivacyPolicy.highlightColor = Color.TRANSPARENT

            etEmail.addTextChangedCallback(null)

            val progressFlow = viewModel.isProgressVisible
                .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
            viewLifecycleOwner.lifecycleScope.launch(EmptyCoroutineContext) {
                progressFlow.collect { isVisible -> progressBarContainer.isVisible = isVisible }
            }

            val parentProgressFlow = parentViewModel.isProgressVisible
                .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
            viewLifecycleOwner.lifecycleScope.launch(EmptyCoroutineContext) {
                // isInvisible keeps the content's layout space while the parent progress is shown,
                // so nothing shifts.
                parentProgressFlow.collect { isVisible -> contentContainer.isInvisible = isVisible }
            }

            val fragmentActionFlow = viewModel.fragmentAction
                .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
            viewLifecycleOwner.lifecycleScope.launch(EmptyCoroutineContext) {
                fragmentActionFlow.collect { action ->
                    when (action) {
                        GuidesEmailFragmentAction.Exit -> findNavController().navigateUp()
                        GuidesEmailFragmentAction.OpenBrowser -> openBrowserToPrivacyPolicyUrl()
                    }
                }
            }

            val emailResultFlow = viewModel.emailResult
                .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
            viewLifecycleOwner.lifecycleScope.launch(EmptyCoroutineContext) {
                emailResultFlow.collect { isSent ->
                    if (isSent) {
                        findNavController().navigate(
                            R.id.fragment_guides_payment_sent,
                            Bundle().apply {
                                // Reads the field's text when the result arrives;
                                // GuidesSentFragment fails if this argument is null.
                                putString(GuidesSentFragment.ARG_EMAIL, etEmail.text?.toString())
                            }
                        )
                    } else {
                        tvError.isVisible = true
                    }
                }
            }

            val loadingFlow = viewModel.isLoading
                .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
            viewLifecycleOwner.lifecycleScope.launch(EmptyCoroutineContext) {
                // The button is hidden, keeping its space, while the user is still null.
                loadingFlow.collect { isLoading -> btnNext.isInvisible = isLoading }
            }

            lifecycleScope.launch {
                etEmail.requestFocus()
                // getSystemService can return null, so the keyboard request is skipped in that
                // case.
                inputMethodManager?.showSoftInput(etEmail, InputMethodManager.SHOW_IMPLICIT)
            }
        }

        observeEvents(viewModel.uiEvents) { event -> handleUiEvent(event) }
    }

    // The binding is created through its generated static inflate method.
    override fun inflateViewBinding(container: ViewGroup?): FragmentGuidesEmailBinding {
        // Calls the binding's static inflate by reflection: the one-argument form without a
        // container, otherwise the three-argument form.
        val inflater = layoutInflater
        val binding = if (container == null) {
            FragmentGuidesEmailBinding::class.java
                .getMethod("inflate", LayoutInflater::class.java)
                .invoke(null, inflater)
        } else {
            // attachToParent is false because the fragment's view is attached by the fragment
            // manager, not here.
            FragmentGuidesEmailBinding::class.java
                .getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType)
                .invoke(null, inflater, container, false)
        }
        return binding as FragmentGuidesEmailBinding
    }

    override fun applySystemInsets(left: Int, top: Int, right: Int, bottom: Int) {
        // System insets become padding on the root view so content stays clear of the system bars.
        view?.setPadding(left, top, right, bottom)
    }

    override fun shouldApplySystemInsets(): Boolean = true
}
