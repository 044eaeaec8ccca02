/*
 * Runs the screen that sets a first password or changes an existing one. The three password fields
 * copy their text into the view model, and each edit recomputes whether the save item shows. The
 * view model's userFlowState switches the screen between set mode and change mode. Its
 * passwordSaved, passwordErrors, isLoading and errorFlow streams drive analytics, navigation, the
 * save item's enabled state and toasts. Result listeners are registered in onResume and cleared in
 * onPause, so answers from the warning dialogs only act while this screen is resumed.
 */
package tech.torravel.fastingapp.ui.profile.account_settings.password

import analytics.AnalyticsTracker
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.viewbinding.ViewBinding
import fasteasy.dailyburn.fastingtracker.R
import app.util2.UiHelpers.Companion.collectErrors as observe
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import navigation.safeNavigate as navigateSafe
import app.profile.password.HiltSetPasswordFragmentBase
import app.profile.password.PasswordState
import extensions.applySpan
import extensions.setClickableSpan as makeClickable
import app.binding.SetPasswordBinding
import app.dialog.DiscardPasswordDialogType
import javax.inject.Inject

class SetPasswordFragment :
    HiltSetPasswordFragmentBase<SetPasswordBinding>() {

    val viewModel: SetPasswordViewModel by viewModels()

    @Inject
    lateinit var analyticsTracker: AnalyticsTracker

    /**
     * Looked up again on every read. It only exists after onViewCreated has inflated
     * R.menu.menu_save into the toolbar, so it must not be read before then.
     */
    val saveMenuItem: MenuItem
        get() = binding.appBar.toolbar.menu.findItem(R.id.item_save)

    /**
     * Without a container the one-argument inflate is used. With one, the three-argument inflate
     * is called with attachToParent false, so the caller attaches the root view.
     */
    override fun createBinding(container: ViewGroup?): SetPasswordBinding {
        val inflater = layoutInflater
        // The binding is inflated reflectively through its generated static inflate methods
        return if (container == null) {
            SetPasswordBinding::class.java
                .getMethod("inflate", LayoutInflater::class.java)
                .invoke(null, inflater) as SetPasswordBinding
        } else {
            SetPasswordBinding::class.java
                .getMethod(
                    "inflate",
                    LayoutInflater::class.java,
                    ViewGroup::class.java,
                    Boolean::class.javaPrimitiveType,
                )
                .invoke(null, inflater, container, false) as SetPasswordBinding
        }
    }

    /**
     * Each tracker maps true to "success" and false to "fail". This one records a failed change
     * only when the old password is rejected, and a successful change when passwordSaved fires
     * while the user already has a password.
     */
    fun trackChangePasswordSave(status: Boolean) {
        analyticsTracker.trackEvent(
            "change_pass__save__click",
            mapOf("status" to if (status) "success" else "fail"),
        )
    }

    /**
     * Only called with false, when the view model reports FAILED_RESET_PASSWORD.
     */
    fun trackResetPopupReset(status: Boolean) {
        analyticsTracker.trackEvent(
            "reset_popup__reset__click",
            mapOf("status" to if (status) "success" else "fail"),
        )
    }

    /**
     * Called with true when a save succeeds while the user has no password yet.
     */
    fun trackSetPasswordSave(status: Boolean) {
        analyticsTracker.trackEvent(
            "set_pass__save__click",
            mapOf("status" to if (status) "success" else "fail"),
        )
    }

    /**
     * Returns true when this screen handles back itself. If any field holds text, even the hidden
     * current-password field, the discard warning opens. Otherwise back is swallowed only while a
     * save or reset is loading.
     */
    override fun onBackPressed(): Boolean {
        if (binding.petNewPassword.text.isNotEmpty() ||
            binding.petConfirmNewPassword.text.isNotEmpty() ||
            binding.petCurrentPassword.text.isNotEmpty()
        ) {
            findNavController().navigateSafe(
                R.id.action_set_password_to_long_warning,
                bundleOf("type" to DiscardPasswordDialogType.DISCARD),
            )
            return true
        }
        return viewModel.isLoading.value
    }

    /**
     * The ktx helper registers on parentFragmentManager with this fragment as owner, which is why
     * onPause clears the same keys on that manager.
     */
    override fun onResume() {
        super.onResume()

        setFragmentResultListener("key_warning_dialog") { _, _ ->
            viewModel.resetPassword()
        }
        // Any result under this key leaves the screen and drops what was typed.
        setFragmentResultListener("key_long_warning_dialog") { _, _ ->
            findNavController().navigateUp()
        }
    }

    override fun onPause() {
        super.onPause()
        parentFragmentManager.clearFragmentResultListener("key_warning_dialog")
        parentFragmentManager.clearFragmentResultListener("key_long_warning_dialog")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.appBar.toolbar.apply {
            inflateMenu(R.menu.menu_save)
            setNavigationOnClickListener {
                // Shares the back rules, so the toolbar arrow only navigates up when onBackPressed
                // returns false.
                if (!onBackPressed()) {
                    findNavController().navigateUp()
                }
            }
        }
        binding.petCurrentPassword.apply {
            // Each field writes the view model first, so updateMenuState sees the new value.
            onTextChanged = { text ->
                viewModel.oldPassword = text
                updateMenuState()
            }
        }
        binding.petNewPassword.apply {
            onTextChanged = { text ->
                viewModel.newPassword = text
                updateMenuState()
            }
        }
        binding.petConfirmNewPassword.apply {
            onTextChanged = { text ->
                viewModel.confirmPassword = text
                updateMenuState()
            }
        }
        saveMenuItem.apply {
            // Starts hidden and shows only once updateMenuState approves the input. Returning true
            // consumes the click.
            isVisible = false
            setOnMenuItemClickListener {
                viewModel.savePassword()
                true
            }
        }

        // userFlowState is null until a user is known, and such values are skipped. hasPassword
        // true means change mode, which shows the current-password field and the reset hint.
        viewModel.userFlowState
            .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
            .filterNotNull()
            .onEach { hasPassword ->
                binding.petCurrentPassword.isVisible = hasPassword
                binding.tvResetInfo.isVisible = hasPassword
                binding.appBar.toolbar.setTitle(if (hasPassword) R.string.acount_settings_change_password else R.string.acount_settings_set_password)
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        viewModel.passwordSaved
            .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
            .onEach {
                // Decides set versus change from the state at the moment of success, then leaves
                // the screen.
                if (viewModel.userFlowState.value == true) {
                    trackChangePasswordSave(true)
                } else {
                    trackSetPasswordSave(true)
                }
                findNavController().navigateUp()
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        viewModel.passwordErrors
            .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
            .onEach { error ->
                when (error) {
                    PasswordState.OLD_PASSWORD_INCORRECT -> trackChangePasswordSave(false)
                    PasswordState.FAILED_RESET_PASSWORD -> trackResetPopupReset(false)
                    // The reset mail is sent and the user logged out: the check-email screen tells where to look.
                    PasswordState.RESET_PASSWORD -> findNavController().navigate(R.id.action_set_password_to_check_email, bundleOf("arg_email" to viewModel.email.value))
                    else -> Unit
                }
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // Disabling save while loading backs up the view model's own guard against a second save.
        viewModel.isLoading
            .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
            .onEach { isLoading ->
                saveMenuItem.isEnabled = !isLoading
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // region setup Info Text
        val regular = getString(R.string.reset_password_text)
        val bold = getString(R.string.reset_it)

        // Builds "regular bold" with one space. The bold part gets both the bold style and the
        // click handler.
        val text = SpannableString("$regular $bold")

        text.applySpan(bold, StyleSpan(Typeface.BOLD))

        // Tapping the bold part starts a reset directly, without the warning dialog.
        text.makeClickable(
            bold,
            ContextCompat.getColor(requireContext(), R.color.primary_text),
            false,
        ) {
            viewModel.resetPassword()
        }

        binding.tvResetInfo.text = text
        // LinkMovementMethod lets the clickable span receive taps. The transparent highlight hides
        // the tap flash.
        binding.tvResetInfo.movementMethod = LinkMovementMethod.getInstance()
        binding.tvResetInfo.highlightColor = Color.TRANSPARENT

        observe(viewModel.errorFlow) { error ->
            Toast.makeText(requireContext(), (error as Exception).message, Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Shows save only when newPassword is non-empty and equals confirmPassword. In change mode
     * oldPassword must also be non-empty. For example, with hasPassword true, new "abc", confirm
     * "abc" and old "", save stays hidden. Typing "x" as old shows it. While the state is still
     * null, no old password is required.
     */
    private fun updateMenuState() {
        saveMenuItem.isVisible = viewModel.run {
            newPassword.isNotEmpty() && newPassword == confirmPassword &&
                (userFlowState.value != true || oldPassword.isNotEmpty())
        }
    }
}
