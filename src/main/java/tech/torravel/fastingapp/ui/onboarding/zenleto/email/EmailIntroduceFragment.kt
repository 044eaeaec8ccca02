/*
 * First e-mail step: it shows the address from sign-up state and leads to the e-mail form. It
 * stores the step's skippable flag in the activity-scoped EmailViewModel, which the consent screen
 * reads later. The back icon is hidden when the arguments say the previous screen was payment. The
 * screen's arguments are forwarded unchanged to the form destination.
 */
package tech.torravel.fastingapp.ui.onboarding.zenleto.email

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import app.binding.FragmentEmailIntroduceBinding
import app.onboarding.email.EmailIntroduceHiltBase
import kotlinx.coroutines.launch
import app.flow2.OnboardingQuestion
import androidx.navigation.fragment.findNavController
import navigation.safeNavigate

class EmailIntroduceFragment : EmailIntroduceHiltBase<FragmentEmailIntroduceBinding>() {

    override fun createBinding(parent: ViewGroup?): FragmentEmailIntroduceBinding {
        return FragmentEmailIntroduceBinding.inflate(layoutInflater, parent, false)
    }

    /**
     * False when the fragment has no arguments or the flag is absent. It reads the same flag that
     * hides the back icon.
     */
    val consumesInsets: Boolean
        get() = arguments?.getBoolean("arg_previous_screen_is_payment") ?: false

    val emailViewModel: EmailViewModel by activityViewModels()

    /**
     * Unlike the consent screen, all four insets are applied, including the top.
     */
    override fun setContentPadding(left: Int, top: Int, right: Int, bottom: Int) {
        view?.setPadding(left, top, right, bottom)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.apply {
            ivBack.setOnClickListener {
                // Back goes through the activity's back handling rather than popping the nav
                // controller directly.
                requireActivity().onBackPressed()
            }
            ivSkip.setOnClickListener {
                analyticsTracker.trackEvent("ob_email__skip__click")
                viewModel.openNextScreen()
            }
            btnNext.setOnClickListener {
                analyticsTracker.trackEvent(OnboardingQuestion.EMAIL.id)
                // Forwarding the arguments carries the payment flag on to the form screen.
                findNavController().safeNavigate(OnboardingQuestion.EMAIL_FORM.actionId, arguments)
            }
        }

        // Hide/show buttons based on the screen data and arguments
        emailViewModel.skipAvailable = getScreenData()?.isSkippable ?: false

        // Arriving from payment removes the way back, so the user can only continue or skip.
        binding.ivBack.visibility =
            if (arguments?.getBoolean("arg_previous_screen_is_payment") == true)
                View.GONE
            else
                View.VISIBLE
        // This is read after the assignment above, so it reflects this step's screen data, or
        // false when there is none.
        binding.ivSkip.visibility = if (emailViewModel.skipAvailable) View.VISIBLE else View.GONE

        // Update UI from the sign-up state
        val userFlow = signUpViewModel.state
            .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
        // The collector keeps the address in sync with sign-up state while the view is at least
        // STARTED.
        viewLifecycleOwner.lifecycleScope.launch {
            userFlow.collect { user ->
                binding.tvEmail.text = user.email
            }
        }
    }
}
