/*
 * Handles taps on the account settings screen by branching on clickType. The save branch uses the
 * view model's job field as its guard, the same field that MenuItemClickListener checks for
 * menuType 0. A tap on either control therefore starts at most one save at a time.
 */
package app.accountsettings

import android.view.View
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import app.dialog.AccountDialogType
import navigation.safeNavigate
import app.util5.launchIn
import fasteasy.dailyburn.fastingtracker.R
import tech.torravel.fastingapp.ui.profile.account_settings.AccountSettingsFragment

/**
 * Shared click listener for account settings screen (Save / Logout).
 * - clickType 0: Save
 * - else: Logout (open warning dialog)
 */
class AccountSettingsClickListener(
    val fragment: AccountSettingsFragment,
    val clickType: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (clickType) {
            0 -> {
                val vm = fragment.getViewModel()
                // A save starts only when no job is stored or the stored one has finished, so taps
                // during a running save do nothing.
                if (vm.job == null || !(vm.job?.isActive ?: false)) {
                    // The returned job is stored back so the next tap can check it.
                    vm.job = vm.launchIn(true, null, AccountSettingsCoroutine(vm), 5)
                }
            }
            else -> {
                with(fragment) {
                    // Nothing is logged out here: this only navigates to the warning destination
                    // with LOGOUT under arg_type.
                    this.findNavController().safeNavigate(
                        R.id.action_account_settings_to_warning,
                        bundleOf(
                            "arg_type" to AccountDialogType.LOGOUT
                        ),
                        12
                    )
                }
            }
        }
    }
}
