/*
 * Shows the variant e-mail step, which adds a summary of the user's entered data and takes its
 * button text, feedback block and summary content from the screen config. It shares the activity's
 * EmailViewModel with the plain form, sends it the trimmed address on continue and reacts to its
 * loading, validation and ui-action flows through view-scoped collectors active only at STARTED.
 * Unlike the plain form it shows no field error: validation events only set the analytics flag,
 * which each edit clears. A successful submit stores the address and asks the onboarding view
 * model for the next screen instead of opening the consent step.
 */
package tech.torravel.fastingapp.ui.onboarding.zenleto.email_a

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
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import dagger.hilt.android.AndroidEntryPoint
import common.getAge
import extensions.setClickableSpan
import links.openPrivacyPolicy
import spans.setSpanOnText
import fasteasy.dailyburn.fastingtracker.R
import kotlinx.coroutines.launch
import app.meal3.EmailAScreenConfig
import app.binding.FragmentEnterEmailABinding
import tech.torravel.fastingapp.ui.onboarding.zenleto.email.EmailViewModel
import units.UnitSystem
import extensions.addTextChangedCallback
import extensions.capitalizeFirst
import app.util2.UiHelpers.Companion.collectErrors
import androidx.core.view.isInvisible
import androidx.navigation.fragment.findNavController
import app.hilt.fragment.EnterEmailClickListener
import app.hilt.fragment.InjectableFragment
import app.onboarding.email.EmailTextWatcher
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.callbackFlow
import extensions.getStringFrom
import kotlin.coroutines.EmptyCoroutineContext

@AndroidEntryPoint
class EnterEmailAFragment : InjectableFragment<FragmentEnterEmailABinding>() {

    /**
     * Holds whether the latest validation event was an error with no edit since, for
     * getAnalyticsProperties.
     */
    private var emailValidationError = false

    /**
     * ownerProducer = requireActivity() scopes the view model to the activity, giving the same
     * instance the plain form gets through activityViewModels.
     */
    val emailViewModel: EmailViewModel by viewModels(ownerProducer = { requireActivity() })

    override fun getAnalyticsProperties(): Map<String, Any> {
        return mapOf("email_validation_error" to emailValidationError)
    }

    /**
     * The when has no else branch, so it covers every UnitSystem case; the weight is formatted
     * into the chosen unit's string resource.
     */
    fun formatWeight(weight: Double?, weightUnit: UnitSystem): String = when (weightUnit) {
        UnitSystem.IMPERIAL -> getString(R.string.lb, weight)
        UnitSystem.METRIC -> getString(R.string.kg, weight)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            btnNext.setOnClickListener { next() }
            tvLogIn.setOnClickListener(EnterEmailClickListener(this@EnterEmailAFragment, 0))
            ivBack.setOnClickListener(EnterEmailClickListener(this@EnterEmailAFragment, 1))
            etEmail.setOnFocusChangeListener { _, hasFocus -> tilEmail.isActivated = hasFocus }
        }

        with(binding) {
            val link = getString(R.string.email_privacy_policy_link)
            // Same link setup as the plain form but over the email_privacy_policy_v2 sentence; the
            // link string must appear in it for the spans to land.
            val text = SpannableString(getString(R.string.email_privacy_policy_v2, link))
            text.setSpanOnText(link, StyleSpan(Typeface.BOLD))
            text.setClickableSpan(
                link,
                ContextCompat.getColor(requireContext(), R.color.secondary_text),
                false,
            ) { requireContext().openPrivacyPolicy() }
            tvPrivacyPolicy.text = text
            tvPrivacyPolicy.movementMethod = LinkMovementMethod.getInstance()
            tvPrivacyPolicy.highlightColor = Color.TRANSPARENT
        }

        with(binding) {
            // A config of another type throws on this cast; missing screen data or config gives
            // null, and then every choice below falls to its default, so the button reads continue
            // unless titleButton is "see_plan".
            val emailAConfig = getScreenData()?.screenConfig as EmailAScreenConfig?

            btnNext.text = when (emailAConfig?.titleButton) {
                "continue" -> getString(R.string.action_continue)
                "see_plan" -> getString(R.string.email_see_my_plan)
                else -> getString(R.string.action_continue)
            }

            // Only an explicit "on" shows the feedback group; "off", any other string and a null
            // config hide it.
            groupFeedback.isVisible = when (emailAConfig?.feedback) {
                "on" -> true
                "off" -> false
                else -> false
            }

            val user = signUpViewModel.currentState

            // The summary needs weight, height and age, so any missing one hides it whatever the
            // config says.
            if (user.weight == null || user.height == null || user.getAge() == null) {
                viewPersonalData.isVisible = false
            } else {
                // infoData picks the blocks: "age_bmi" shows age and BMI, "off" hides the view,
                // and anything else, a null config included, shows current weight and BMI.
                when (emailAConfig?.infoData) {
                    "age_bmi" -> {
                        viewPersonalData.firstBlockTitle = viewPersonalData.getStringFrom(R.string.your_age)
                        viewPersonalData.firstBlockValue = "${signUpViewModel.currentState.getAge()}"
                        // BMI is rounded to one decimal with the default locale, so 23.456 becomes
                        // "23.5", or "23,5" where the comma is the decimal mark.
                        viewPersonalData.secondBlockValue = "%.1f".format(signUpViewModel.currentState.bmi)
                    }

                    "off" -> {
                        viewPersonalData.isVisible = false
                    }

                    else -> {
                        viewPersonalData.firstBlockTitle =
                            viewPersonalData.getStringFrom(R.string.profile_weight_actual).capitalizeFirst()
                        // Weight goes through formatWeight, so the unit label follows the units
                        // stored in the sign-up state.
                        viewPersonalData.firstBlockValue =
                            formatWeight(signUpViewModel.currentState.weight, signUpViewModel.currentState.units)
                        viewPersonalData.secondBlockValue = "%.1f".format(signUpViewModel.currentState.bmi)
                    }
                }
            }
        }

        with(binding) {
            etEmail.addTextChangedCallback {
                // Any edit clears the flag, so an error counts only until the user types again.
                emailValidationError = false
            }
        }

        val viewModelState = emailViewModel.isLoading
            .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
        viewLifecycleOwner.lifecycleScope.launch(EmptyCoroutineContext) {
            viewModelState.collect { progress -> updateProgress(progress) }
        }

        // As in the plain form, the lazy flow is built once per fragment and each restart of
        // collection runs its callbackFlow block again.
        val profileState = isNextButtonEnabled.value
            .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
        viewLifecycleOwner.lifecycleScope.launch(EmptyCoroutineContext) {
            profileState.collect { nextState -> updateNextState(nextState) }
        }

        val events = emailViewModel.events
            .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
        viewLifecycleOwner.lifecycleScope.launch(EmptyCoroutineContext) {
            // Only the error flag is kept; the message is dropped, which is why this form shows no
            // inline error.
            events.collect { (isError, _) ->
                emailValidationError = isError
            }
        }

        val uiActions = emailViewModel.uiActions
            .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
        viewLifecycleOwner.lifecycleScope.launch(EmptyCoroutineContext) {
            uiActions.collect { onEmailSubmitted() }
        }

        lifecycleScope.launch {
            // The field takes focus as the screen opens; the alpha is read from isErrorEnabled
            // once here and not updated afterwards.
            binding.etEmail.requestFocus()
            binding.btnNext.alpha = if (binding.tilEmail.isErrorEnabled) 0.7f else 1f
        }
        // Submit failures reach collectErrors together with back() as its block, as in the plain
        // form.
        collectErrors(emailViewModel.errors) {
            back()
        }
    }

    /**
     * Reflective call to the generated static inflate, as in the plain form: one argument without
     * a container, otherwise attachToParent false.
     */
    override fun createBinding(container: ViewGroup?): FragmentEnterEmailABinding {
        val inflater = layoutInflater
        return if (container == null) {
            FragmentEnterEmailABinding::class.java
                .getMethod("inflate", LayoutInflater::class.java)
                .invoke(null, inflater) as FragmentEnterEmailABinding
        } else {
            FragmentEnterEmailABinding::class.java
                .getMethod(
                    "inflate",
                    LayoutInflater::class.java,
                    ViewGroup::class.java,
                    Boolean::class.javaPrimitiveType,
                )
                .invoke(null, inflater, container, false) as FragmentEnterEmailABinding
        }
    }

    /**
     * The top inset is ignored; the other three go onto the root view, if one exists.
     */
    override fun setContentPadding(left: Int, top: Int, right: Int, bottom: Int) {
        view?.setPadding(left, 0, right, bottom)
    }

    // The members below are the form's own, in EnterEmailFragment's shape over the activity's
    // EmailViewModel (the R8 pieces in app.hilt.fragment name an older view model).

    /** Whether the typed text is an e-mail address, sent on every edit (EmailTextWatcher kind 0). */
    val isNextButtonEnabled = lazy {
        // binding is read when collection starts, not when the lazy is built, so the watcher
        // attaches to the current view's field, and awaitClose removes it when the view-scoped
        // collection is cancelled, leaving no listener on a destroyed view.
        callbackFlow {
            val field = binding.etEmail
            val watcher = EmailTextWatcher(this, 0)
            field.addTextChangedListener(watcher)
            awaitClose { field.removeTextChangedListener(watcher) }
        }
    }

    /** The continue button: EmailViewModel checks the trimmed address and records the contact. */
    private fun next() {
        emailViewModel.submitEmail(binding.etEmail.text.toString().trim())
    }

    private fun back() {
        findNavController().popBackStack()
    }

    /** While the e-mail is being submitted: progress in place of continue, back locked. */
    private fun updateProgress(loading: Boolean) {
        binding.progressBar.isVisible = loading
        binding.btnNext.isInvisible = loading
        // This form has no skip button, so only back is locked.
        binding.ivBack.isEnabled = !loading
    }

    private fun updateNextState(enabled: Boolean) {
        binding.btnNext.isEnabled = enabled
    }

    /** The address passed the checks: it goes into the sign-up state and the flow moves on. */
    private fun onEmailSubmitted() {
        trackScreenView()
        // The field text is stored untrimmed, while next() submitted the trimmed value.
        signUpViewModel.setState(signUpViewModel.currentState.copy(email = binding.etEmail.text.toString()))
        // The next screen is chosen by the onboarding view model, not fixed to the consent step.
        viewModel.openNextScreen()
    }
}
