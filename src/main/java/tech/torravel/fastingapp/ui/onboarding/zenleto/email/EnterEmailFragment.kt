/*
 * Runs the plain e-mail step of onboarding: it wires the form's buttons and privacy text, then
 * feeds user actions into the activity-wide EmailViewModel and renders what it sends back. Four
 * view-scoped collectors run only while the view is at least STARTED: loading swaps continue for a
 * progress bar, the field watcher enables continue, validation events show or clear the field
 * error, and a ui action stores the address and opens the consent step. Submit failures go to
 * collectErrors together with back() as its block. Because the view model is shared with the
 * activity, skipAvailable decides whether skip shows here.
 */
package tech.torravel.fastingapp.ui.onboarding.zenleto.email

import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import dagger.hilt.android.AndroidEntryPoint
import extensions.setClickableSpan
import links.openPrivacyPolicy
import spans.setSpanOnText
import fasteasy.dailyburn.fastingtracker.R
import kotlinx.coroutines.launch
import app.flow2.OnboardingQuestion
import app.binding.FragmentEnterEmailBinding
import extensions.addTextChangedCallback
import app.util2.UiHelpers.Companion.collectErrors
import tracking.trackScreenShown
import kotlin.coroutines.EmptyCoroutineContext
import android.content.Intent
import androidx.core.view.isInvisible
import androidx.navigation.fragment.findNavController
import app.fasting.model.OnboardingStartAction
import app.onboarding.email.EnterEmailHiltBase
import app.onboarding.email.emailFieldWatcherCoroutine
import kotlinx.coroutines.flow.callbackFlow
import navigation.safeNavigate
import tech.torravel.fastingapp.ui.auth.AuthActivity

@AndroidEntryPoint
class EnterEmailFragment : EnterEmailHiltBase<FragmentEnterEmailBinding>() {

    /**
     * Reported through getAnalyticsProperties; this form only ever sets it to true, when an error
     * message is shown, and does not clear it on edit.
     */
    internal var emailValidationError = false

    /**
     * activityViewModels hands every fragment of the hosting activity the same EmailViewModel, so
     * its state, such as skipAvailable and a submit in flight, outlives this fragment's view.
     */
    val emailViewModel: EmailViewModel by activityViewModels()

    private val privacyPolicyLink by lazy { getString(R.string.email_privacy_policy_link) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel._toolbar.value = false

        with(binding) {
            btnNext.setOnClickListener { next() }
            tvLogIn.setOnClickListener { signIn() }
            ivBack.setOnClickListener { back() }
            ivSkip.setOnClickListener { skip() }
            // Mirrors focus into the input layout's activated state, so its focused styling
            // follows the field.
            etEmail.setOnFocusChangeListener { _, hasFocus -> tilEmail.isActivated = hasFocus }
        }

        with(binding) {
            // The link text is both formatted into the sentence and used to find where the spans
            // go, so both must come from this same string.
            val link = getString(R.string.email_privacy_policy_link)
            val text = SpannableString(getString(R.string.email_privacy_policy, link))
            text.setSpanOnText(link, StyleSpan(Typeface.BOLD))
            // Only the link substring is bolded and made tappable, and tapping it opens the privacy policy.
            text.setClickableSpan(
                link,
                ContextCompat.getColor(requireContext(), R.color.secondary_text),
                false,
            ) { requireContext().openPrivacyPolicy() }
            tvPrivacyPolicy.text = text
            // LinkMovementMethod is what lets the clickable span receive taps; without it the text
            // would render but not react. The transparent highlight stops a background flashing
            // behind the link when pressed.
            tvPrivacyPolicy.movementMethod = LinkMovementMethod.getInstance()
            tvPrivacyPolicy.highlightColor = Color.TRANSPARENT
        }

        with(binding) {
            etEmail.addTextChangedCallback(null)
            // Read once here, so changing skipAvailable later does not show or hide skip on this
            // view.
            ivSkip.isVisible = emailViewModel.skipAvailable
        }

        // Every collector below uses flowWithLifecycle at STARTED: collection is cancelled when
        // the view drops below STARTED and restarts on return, so the UI is not touched while
        // stopped.
        val viewModelState = emailViewModel.isLoading
            .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
        viewLifecycleOwner.lifecycleScope.launch(EmptyCoroutineContext) {
            viewModelState.collect { progress -> updateProgress(progress) }
        }

        // Reading value builds the lazy flow once per fragment instance; as a callbackFlow, each
        // restart of collection runs emailFieldWatcherCoroutine again.
        val profileState = isNextButtonEnabled.value
            .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
        viewLifecycleOwner.lifecycleScope.launch(EmptyCoroutineContext) {
            profileState.collect { nextState -> updateNextState(nextState) }
        }

        val events = emailViewModel.events
            .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
        viewLifecycleOwner.lifecycleScope.launch(EmptyCoroutineContext) {
            // Each event is (isError, message): (true, null or "") disables continue and clears
            // the field error, (true, "Invalid e-mail") disables it and shows that text, and
            // (false, anything) re-enables it and clears the error. The flow has no replay, so an
            // event emitted while the view is stopped is lost.
            events.collect { (isError, message) ->
                binding.btnNext.isEnabled = !isError
                when {
                    isError && message.isNullOrEmpty() -> hideInputErrorMessage()
                    isError -> showInputErrorMessage(message)
                    else -> hideInputErrorMessage()
                }
            }
        }

        val uiActions = emailViewModel.uiActions
            .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
        viewLifecycleOwner.lifecycleScope.launch(EmptyCoroutineContext) {
            // Only the arrival matters; the Unit carries no data.
            uiActions.collect { onEmailSubmitted() }
        }

        lifecycleScope.launch {
            // Runs once when launched, reading isErrorEnabled at that moment only, so later error
            // changes do not update the alpha.
            binding.btnNext.alpha = if (binding.tilEmail.isErrorEnabled) 0.7f else 1f
        }
        // These are the failures from submitEmail's error handler; back() is the block given to
        // collectErrors alongside them.
        collectErrors(emailViewModel.errors) {
            back()
        }
    }

    override fun trackScreenOpen() {
        analyticsTracker.trackScreenShown(OnboardingQuestion.EMAIL_FORM.id, null)
    }

    /**
     * Calls the binding class's generated static inflate by reflection, hence the null target: the
     * one-argument form without a container, otherwise the three-argument form with attachToParent
     * false, since the fragment attaches the returned root itself.
     */
    override fun createBinding(container: ViewGroup?): FragmentEnterEmailBinding {
        val inflater = layoutInflater
        return if (container == null) {
            FragmentEnterEmailBinding::class.java
                .getMethod("inflate", LayoutInflater::class.java)
                .invoke(null, inflater) as FragmentEnterEmailBinding
        } else {
            FragmentEnterEmailBinding::class.java
                .getMethod(
                    "inflate",
                    LayoutInflater::class.java,
                    ViewGroup::class.java,
                    Boolean::class.javaPrimitiveType,
                )
                .invoke(null, inflater, container, false) as FragmentEnterEmailBinding
        }
    }

    /**
     * The top inset is dropped while left, right and bottom are applied; before a view exists
     * nothing happens.
     */
    override fun setContentPadding(left: Int, top: Int, right: Int, bottom: Int) {
        view?.setPadding(left, 0, right, bottom)
    }

    // The members below are the form's own, as the R8-split pieces in app.onboarding.email show
    // them (the click listener kinds, the state collector kinds, the submit collector).

    /** Whether the typed text is an e-mail address, sent on every edit (EmailTextWatcher kind 0). */
    val isNextButtonEnabled = lazy { callbackFlow { emailFieldWatcherCoroutine(this, this@EnterEmailFragment) } }

    /** The continue button: EmailViewModel checks the trimmed address and records the contact. */
    private fun next() {
        emailViewModel.submitEmail(binding.etEmail.text.toString().trim())
    }

    private fun signIn() {
        startActivity(Intent(requireContext(), AuthActivity::class.java).putExtra("extra_type", OnboardingStartAction.OB_EMAIL))
    }

    private fun back() {
        findNavController().popBackStack()
    }

    private fun skip() {
        // The skip event is logged before moving on, so it is recorded even though the screen is
        // then left.
        analyticsTracker.trackEvent("ob_email_form__skip_click")
        viewModel.openNextScreen()
    }

    /** While the e-mail is being submitted: progress in place of continue, skip and back locked. */
    private fun updateProgress(loading: Boolean) {
        binding.progressBar.isVisible = loading
        // isInvisible keeps continue's layout space, so the progress bar takes its place without
        // the layout shifting.
        binding.btnNext.isInvisible = loading
        binding.ivSkip.isEnabled = !loading
        binding.ivBack.isEnabled = !loading
    }

    private fun updateNextState(enabled: Boolean) {
        binding.btnNext.isEnabled = enabled
    }

    private fun showInputErrorMessage(message: String?) {
        // Feeds the analytics flag; only this error path sets it.
        emailValidationError = true
        binding.tilEmail.error = message
    }

    private fun hideInputErrorMessage() {
        binding.tilEmail.error = null
    }

    override fun getAnalyticsProperties(): Map<String, Any?> = mapOf("email_validation_error" to emailValidationError)

    /** The address passed the checks: it goes into the sign-up state and the consent step opens. */
    private fun onEmailSubmitted() {
        trackScreenView()
        // Stores the field text as typed, not the trimmed value next() submitted; copy keeps every
        // other sign-up field as it was.
        signUpViewModel.setState(signUpViewModel.currentState.copy(email = binding.etEmail.text.toString()))
        // Forwards this fragment's own arguments to the consent step.
        findNavController().safeNavigate(OnboardingQuestion.EMAIL_CONSENT.actionId, arguments)
    }
}
