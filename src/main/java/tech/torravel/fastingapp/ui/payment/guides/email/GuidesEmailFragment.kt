/*
 * The Next click runs a coroutine that checks the address, saves it to the profile and sends the
 * guides request, then emits a Boolean on the view model's result flow instead of acting on it
 * directly. Separate collectors, each alive only while the view is at least STARTED, turn that
 * Boolean into navigation or an error, and mirror progress, loading and exit actions onto the
 * views. Because the view model is activity-scoped, its flows and progress state outlive this
 * fragment's view.
 */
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
import app.billing.sync.PaymentViewModelFactory
import links.openPrivacyPolicy
import extensions.addTextChangedCallback
import fasteasy.dailyburn.fastingtracker.R
import app.payment.guides.GuidesEmailHiltFragment
import javax.inject.Inject
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.launch
import extensions.setClickableSpan
import spans.setSpanOnText
import app.binding.GuidesEmailBinding as FragmentGuidesEmailBinding

/**
 * Collects an email, validates it, sends the purchased-guide email and opens the sent screen with
 * that address, or shows the field's error on failure.
 */
class GuidesEmailFragment : GuidesEmailHiltFragment<FragmentGuidesEmailBinding>() {

    @Inject
    lateinit var viewModelFactory: PaymentViewModelFactory

    /**
     * Scoped to the hosting activity, so the same instance and its progress state survive this
     * fragment's view being recreated.
     */
    val guidesViewModel by activityViewModels<GuidesEmailViewModel>()

    private val inputMethodManager by lazy {
        // Looked up once, on first use; getSystemService may return null, hence the safe call when
        // the keyboard is shown.
        requireContext().getSystemService(InputMethodManager::class.java)
    }

    override fun trackScreenOpen() {
        analyticsTracker.trackEvent("ob_guides_email__screen__load")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            btnNext.setOnClickListener {
                // A null editable becomes an empty string, which goes to the validator like any
                // other input.
                val email = etEmail.text?.toString().orEmpty()
                // Set before the coroutine starts; invokeOnCompletion below clears it however the
                // coroutine ends, including the early return on an invalid address, a thrown
                // exception or cancellation with the view.
                guidesViewModel.isProgressVisible.value = true
                viewLifecycleOwner.lifecycleScope.launch {
                    // A validator that throws is treated like one that returns false, so the field
                    // shows the invalid-address error and nothing is sent.
                    if (!runCatching { guidesViewModel.validateEmailInteractor.validateEmail(email) }.getOrDefault(false)) {
                        inputFieldEmail.error = getString(R.string.email_invalid)
                        return@launch
                    }
                    // Runs before the send, so a signed-in user's profile already holds the
                    // address when the guides request goes out.
                    guidesViewModel.updateUserEmail(email)
                    // Success means markGuidesPurchased returned without throwing. The flow has no
                    // replay, so only a collector that is subscribed at emit time receives the
                    // value, and the collector below is unsubscribed while the view is below
                    // STARTED.
                    guidesViewModel._emailResult.emit(runCatching { guidesViewModel.sendGuidePurchasedEmailInteractor.markGuidesPurchased(email) }.isSuccess)
                }.invokeOnCompletion { guidesViewModel.isProgressVisible.value = false }
            }
            etEmail.setOnFocusChangeListener { _, hasFocus ->
                if (hasFocus) {
                    // Focusing the field again clears any error left by a failed check or send.
                    inputFieldEmail.error = null
                }
            }

            val privacyPolicyLink = getString(R.string.email_privacy_policy_link)
            // The link text is placed into the sentence, and the same substring is then found
            // again to make it bold and tappable.
            val privacyPolicyText = SpannableString(getString(R.string.email_privacy_policy, privacyPolicyLink))
            privacyPolicyText.setSpanOnText(privacyPolicyLink, StyleSpan(Typeface.BOLD))
            privacyPolicyText.setClickableSpan(
                privacyPolicyLink,
                ContextCompat.getColor(requireContext(), R.color.secondary_text),
                false
            ) { requireContext().openPrivacyPolicy() }
            tvPrivacyPolicy.text = privacyPolicyText
            // Without LinkMovementMethod the clickable span would not receive taps; the
            // transparent highlight stops the tapped link from being tinted.
            tvPrivacyPolicy.movementMethod = LinkMovementMethod.getInstance()
            tvPrivacyPolicy.highlightColor = Color.TRANSPARENT

            etEmail.addTextChangedCallback(null)

            val progressFlow = guidesViewModel.isProgressVisible
                .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
            viewLifecycleOwner.lifecycleScope.launch(EmptyCoroutineContext) {
                progressFlow.collect { isVisible -> progressBar.isVisible = isVisible }
            }

            // Uses isInvisible rather than isVisible, so the content keeps its layout space while
            // the shared progress is shown.
            val parentProgressFlow = viewModel.progressFlow
                .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
            viewLifecycleOwner.lifecycleScope.launch(EmptyCoroutineContext) {
                parentProgressFlow.collect { isVisible -> contentContainer.isInvisible = isVisible }
            }

            val fragmentActionFlow = guidesViewModel.fragmentAction
                .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
            viewLifecycleOwner.lifecycleScope.launch(EmptyCoroutineContext) {
                fragmentActionFlow.collect { action ->
                    when (action) {
                        // Exit pops back one destination; OpenBrowser opens the same privacy
                        // policy as the link.
                        GuidesEmailFragmentAction.Exit -> findNavController().navigateUp()
                        GuidesEmailFragmentAction.OpenBrowser -> requireContext().openPrivacyPolicy()
                    }
                }
            }

            val emailResultFlow = guidesViewModel.emailResult
                .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
            viewLifecycleOwner.lifecycleScope.launch(EmptyCoroutineContext) {
                emailResultFlow.collect { isSent ->
                    if (isSent) {
                        // SwitchingLambda kind 12's send: the address goes into the sign-up state,
                        // and the sent screen gets it over this screen's arguments.
                        val email = etEmail.text?.toString()
                        signUpViewModel.setState(signUpViewModel.currentState.copy(email = email))
                        findNavController().navigate(
                            R.id.action_global_guides_sent,
                            Bundle().apply {
                                putString(GuidesSentFragment.ARG_EMAIL, email)
                                // Added after ARG_EMAIL, so if this screen's own arguments already
                                // hold an arg_email key, that value replaces the one just put.
                                putAll(arguments)
                            }
                        )
                    } else {
                        // A failed send shows the same invalid-address message as a failed check.
                        inputFieldEmail.error = getString(R.string.email_invalid)
                    }
                }
            }

            val loadingFlow = guidesViewModel.isLoading
                .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
            viewLifecycleOwner.lifecycleScope.launch(EmptyCoroutineContext) {
                // The Next button stays hidden while isLoading reports that no user is loaded.
                loadingFlow.collect { isLoading -> btnNext.isInvisible = isLoading }
            }

            // Launched on the fragment's lifecycle scope rather than the view's; focus is
            // requested first so the keyboard has a focused field to attach to.
            lifecycleScope.launch {
                etEmail.requestFocus()
                inputMethodManager?.showSoftInput(etEmail, InputMethodManager.SHOW_IMPLICIT)
            }
        }
    }

    // The binding is created through its generated static inflate method.
    override fun createBinding(container: ViewGroup?): FragmentGuidesEmailBinding {
        val inflater = layoutInflater
        val binding = if (container == null) {
            // With no container the one-argument inflate is called; invoke takes null as its
            // receiver because the method is static.
            FragmentGuidesEmailBinding::class.java
                .getMethod("inflate", LayoutInflater::class.java)
                .invoke(null, inflater)
        } else {
            // With a container, attachToParent is false: the layout params come from the
            // container, but attaching the view is left to the fragment.
            FragmentGuidesEmailBinding::class.java
                .getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType)
                .invoke(null, inflater, container, false)
        }
        return binding as FragmentGuidesEmailBinding
    }

    override fun setContentPadding(left: Int, top: Int, right: Int, bottom: Int) {
        // Padding goes on the root view; the call does nothing before the view exists or after it
        // is destroyed.
        view?.setPadding(left, top, right, bottom)
    }
}
