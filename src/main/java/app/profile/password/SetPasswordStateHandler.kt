/*
 * Renders the set-password screen's flows onto the fragment, with kind deciding what each value
 * means. Kind 0 toggles the save item's visibility. Kind 1 reacts to PasswordState outcomes with
 * analytics, toasts and navigation. Kind 2 drives the progress bar, and any other kind sets up the
 * fields and toolbar for change or set mode. Each branch first calls ensureActive, so a cancelled
 * collection throws before touching views. Values are cast to the type each kind expects, so every
 * kind must be paired with a matching flow.
 */
package app.profile.password

import navigation.safeNavigate
import app.binding.SetPasswordBinding
import app.core2.ToastUtils
import androidx.navigation.fragment.NavHostFragment
import app.util.HiltViewModelUtils
import app.util3.TypeSystemHelpers
import fasteasy.dailyburn.fastingtracker.R
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.FlowCollector
import tech.torravel.fastingapp.ui.profile.account_settings.password.SetPasswordFragment

// kind selects which of the fragment's flows this collector renders
internal class SetPasswordStateHandler(private val fragment: SetPasswordFragment, private val kind: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                ensureActive(currentCoroutineContext())
                val data = value as Boolean
                val isVisible = data
                fragment.getSaveMenuItem().setVisible(isVisible)
            }
            1 -> {
                ensureActive(currentCoroutineContext())
                val state = value as PasswordState
                when (state) {
                    // Navigates to check-email with the user's email, but only when both the
                    // latest user and its email are non-null. The reset analytics event fires only
                    // for accounts that already have a password.
                    PasswordState.RESET_PASSWORD -> {
                        val user = HiltViewModelUtils.latest(fragment.getViewModel().getUserFlow())
                        if (user != null) {
                            val email = user.getEmail()
                            if (email != null) {
                                if (fragment.getViewModel().getAccountState().getHasPassword().value == true) {
                                    fragment.trackResetPopupReset(true)
                                }
                                NavHostFragment.findNavController(fragment).safeNavigate(R.id.action_set_password_to_check_email, HiltViewModelUtils.toBundle("arg_email" to email))
                            }
                        }
                    }
                    PasswordState.FAILED_RESET_PASSWORD -> {
                        fragment.trackResetPopupReset(false)
                    }
                    PasswordState.PASSWORD_NOT_MATCH -> {
                        // A mismatch counts as a failed change when hasPassword is true. When it
                        // is false or null, it counts as a failed set.
                        if (fragment.getViewModel().getAccountState().getHasPassword().value == true) {
                            fragment.trackChangePasswordSave(false)
                        } else {
                            fragment.trackSetPasswordSave(false)
                        }
                        ToastUtils.showToastResource(fragment.requireContext(), R.string.acount_settings_password_not_equils, R.drawable.bg_message_error)
                    }
                    // The two success states show the same toast and leave the screen. They differ
                    // only in which save event is tracked.
                    PasswordState.PASSWORD_CHANGED -> {
                        fragment.trackChangePasswordSave(true)
                        ToastUtils.showToastResource(fragment.requireContext(), R.string.password_changed_success, R.drawable.bg_message_success)
                        NavHostFragment.findNavController(fragment).navigateUp()
                    }
                    PasswordState.PASSWORD_CREATED -> {
                        fragment.trackSetPasswordSave(true)
                        ToastUtils.showToastResource(fragment.requireContext(), R.string.password_changed_success, R.drawable.bg_message_success)
                        NavHostFragment.findNavController(fragment).navigateUp()
                    }
                    PasswordState.OLD_PASSWORD_INCORRECT -> {
                        fragment.trackChangePasswordSave(false)
                        // Shows the same error string as PASSWORD_NOT_MATCH.
                        ToastUtils.showToastResource(fragment.requireContext(), R.string.acount_settings_password_not_equils, R.drawable.bg_message_error)
                    }
                    else -> {}
                }
            }
            2 -> {
                ensureActive(currentCoroutineContext())
                val data = value as Boolean
                val isLoading = data
                // The binding is force-unwrapped, so this kind must emit only while the fragment's
                // view exists.
                val binding = fragment.getViewBinding()!! as SetPasswordBinding
                val progress = binding.progress
                // 0 and 8 are View.VISIBLE and View.GONE, so the hidden bar takes up no space.
                progress.setVisibility(if (isLoading) 0 else 8)
                // The save item is disabled while loading and enabled again when loading ends;
                // kind 0 alone decides whether it shows.
                fragment.getSaveMenuItem().setEnabled(!isLoading)
            }
            else -> {
                ensureActive(currentCoroutineContext())
                val data = value as Boolean
                val hasPassword = data
                val binding = fragment.getViewBinding()!! as SetPasswordBinding
                // true shows the current-password field and reset hint and picks the change title.
                // false hides both and picks the set title.
                binding.petCurrentPassword.setVisibility(if (hasPassword) 0 else 8)
                binding.tvResetInfo.setVisibility(if (hasPassword) 0 else 8)
                // The screen-load event is sent while choosing the title, so it fires every time a
                // value reaches this kind.
                TypeSystemHelpers.setupToolbar(fragment, binding.appBar.toolbar, if (hasPassword) {
                    fragment.getAnalyticsTracker().trackEvent("change_pass__screen__load")
                    R.string.acount_settings_change_password
                } else {
                    fragment.getAnalyticsTracker().trackEvent("set_pass__screen__load")
                    R.string.acount_settings_set_password
                })
            }
        }
    }
}
