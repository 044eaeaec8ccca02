/*
 * Applies values from the account settings flows to the fragment's views, and flowType picks the
 * branch that every emitted value runs through. Each Collect*Job builds one of these with a fixed
 * type and collects a single flow into it, so one instance handles only one kind of value. Most
 * branches cast the value and read fragment.binding with !!, so values must arrive while the
 * fragment's view binding exists. Types 2 and 3 hand off to the fragment's saved-account step, and
 * type 5 restarts the app through the activity.
 */
package app.accountsettings

import android.text.InputType
import android.view.View
import androidx.core.view.get
import app.core2.ToastUtils
import app.extensions.valueOrNull
import app.system.restartApp
import fasteasy.dailyburn.fastingtracker.R
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.FlowCollector
import tech.torravel.fastingapp.ui.profile.account_settings.AccountSettingsFragment

/**
 * Shared Flow collector for AccountSettingsFragment.
 * flowType: 0=save availability, 1=account fields, 2=accountCreated, 3=accountUpdated, 4=progress, 5=restartApp, default=password set
 */
class AccountSettingsFlowCollector(
    val fragment: AccountSettingsFragment,
    val flowType: Int
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        // Cancellation is checked first, so a value that arrives after the collecting coroutine
        // was cancelled changes no views.
        currentCoroutineContext().ensureActive()
        when (flowType) {
            0 -> {
                val isVisible = value as Boolean
                // With an account, availability toggles the toolbar save item; without one it
                // enables the create-account button instead. A null or false hasAccount takes the
                // second branch.
                if (fragment.getViewModel().accountStatus.hasAccount.value == true) {
                    fragment.getSaveMenuItem().setVisible(isVisible)
                } else {
                    fragment.binding!!.btnCreateAccount.isEnabled = isVisible
                }
            }
            1 -> {
                // A null value counts as false, which gives the no-password layout.
                val isPasswordFlow = value as Boolean? ?: false
                val bindingVal = fragment.binding!!
                // True shows the password row, the email divider and the logout button; false
                // hides them and shows the info block and the create-account button.
                bindingVal.itemPassword.visibility = if (isPasswordFlow) View.VISIBLE else View.GONE
                bindingVal.layoutInfo.visibility = if (!isPasswordFlow) View.VISIBLE else View.GONE
                bindingVal.btnCreateAccount.visibility = if (!isPasswordFlow) View.VISIBLE else View.GONE
                bindingVal.itemEmail.setInputType(InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS)
                val emailLayout = bindingVal.itemEmail
                val emailLayoutId = emailLayout.id
                val table = bindingVal.table
                // The divider below a row is the next child of the table.
                val emailIndex = table.indexOfChild(table.findViewById(emailLayoutId))
                val emailDivider = table[emailIndex + 1]
                emailDivider.visibility = if (isPasswordFlow) View.VISIBLE else View.GONE
                // The row that follows the password item is hidden in both cases.
                val emailLayoutInTable = table.findViewById<View?>(bindingVal.itemPassword.id)
                val emailIndexInTable = table.indexOfChild(emailLayoutInTable)
                table[emailIndexInTable + 1].visibility = View.GONE
                // user?.email is null when valueOrNull returns no user.
                val user = valueOrNull(fragment.getViewModel().userState)
                emailLayout.setValueText(user?.email)
                bindingVal.btnLogout.visibility = if (isPasswordFlow) View.VISIBLE else View.GONE
            }
            2 -> {
                val isCreated = value as Boolean
                // The saved-account step runs before the success toast; type 3 below differs only
                // in the message.
                AccountSettingsFragment.onAccountSaved(fragment)
                ToastUtils.showToastResource(
                    fragment.requireContext(),
                    R.string.acount_settings_account_has_been_created,
                    R.drawable.bg_message_success
                )
            }
            3 -> {
                val isUpdated = value as Boolean
                AccountSettingsFragment.onAccountSaved(fragment)
                ToastUtils.showToastResource(
                    fragment.requireContext(),
                    R.string.acount_settings_account_has_been_updated,
                    R.drawable.bg_message_success
                )
            }
            // With an account, the save item is hidden even when progress ends, and it comes back
            // only when a type 0 value makes it visible. Without an account, the button is made
            // INVISIBLE rather than GONE while loading, so it keeps its layout space.
            4 -> {
                val inProgress = value as Boolean
                if (fragment.getViewModel().accountStatus.hasAccount.value == true) {
                    fragment.binding!!.progress.visibility = if (inProgress) View.VISIBLE else View.GONE
                    fragment.getSaveMenuItem().setVisible(false)
                    fragment.binding!!.pbCreateAccount.visibility = View.GONE
                } else {
                    fragment.binding!!.pbCreateAccount.visibility = if (inProgress) View.VISIBLE else View.GONE
                    fragment.binding!!.btnCreateAccount.visibility = if (inProgress) View.INVISIBLE else View.VISIBLE
                }
            }
            5 -> {
                // The cast throws for anything other than Unit, in which case no restart happens.
                value as Unit
                fragment.requireActivity().restartApp()
            }
            else -> {
                // Any flowType outside 0 to 5 lands here. A true value puts a fixed bullet
                // placeholder in the password row, and false leaves its text as it was.
                val exceeded = value as Boolean
                val bindingVal = fragment.binding!!
                if (exceeded) {
                    bindingVal.itemPassword.setValueText("••••••")
                }
            }
        }
    }
}
