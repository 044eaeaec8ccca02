/*
 * Handles toolbar menu taps for three screens, casting fragment to the type that menuType selects,
 * so a fragment of the wrong type makes the cast throw. Types 0 and 1 start a coroutine only when
 * the view model's stored job is missing or finished. The personal branch compares saved and
 * edited profile fields and validates a changed email before launching a save. Every branch
 * returns true, which marks the click as handled.
 */
package app.accountsettings

import android.view.MenuItem
import app.billing.BillingClientWrapper
import app.fasting.model.ProfileField
import app.profile.password.SetPasswordErrorCoroutine
import app.profile.password.SubmitPasswordCoroutine
import app.personal.SavePersonalProfile
import app.ui.compose2.BaseScreenFragment
import app.util5.launchIn
import app.sync4.EmailValidator
import kotlinx.coroutines.Job
import fasteasy.dailyburn.fastingtracker.R
import tech.torravel.fastingapp.ui.profile.account_settings.AccountSettingsFragment
import tech.torravel.fastingapp.ui.profile.account_settings.password.SetPasswordFragment
import tech.torravel.fastingapp.ui.profile.personal.PersonalFragment

/**
 * Shared click listener for menu items.
 * - menuType 0: Account Settings (save account)
 * - menuType 1: Set Password (submit password)
 * - else: Personal Info (save updated profile)
 */
class MenuItemClickListener(
    val fragment: BaseScreenFragment<*>,
    val menuType: Int
) : MenuItem.OnMenuItemClickListener {

    /**
     * Guards only the personal-info save. It lives on this listener instance rather than on the
     * view model, so a new listener starts with no save recorded.
     */
    private var saveJob: Job? = null

    override fun onMenuItemClick(item: MenuItem): Boolean {
        when (menuType) {
            0 -> {
                val accountFragment = fragment as AccountSettingsFragment
                val vm = accountFragment.getViewModel()
                // Uses the same vm.job guard as the save tap in AccountSettingsClickListener.
                if (vm.job == null || !(vm.job?.isActive ?: false)) {
                    vm.job = vm.launchIn(true, null, AccountSettingsCoroutine(vm), 5)
                }
                return true
            }
            1 -> {
                val setPwdFragment = fragment as SetPasswordFragment
                val vm = setPwdFragment.getViewModel()
                if (vm.passwordState == null || !(vm.passwordState?.isActive ?: false)) {
                    // Passes SetPasswordErrorCoroutine as well as the submit coroutine, and keeps
                    // the result in passwordState so taps are ignored while it runs.
                    vm.passwordState = vm.launchIn(
                        true,
                        SetPasswordErrorCoroutine(vm),
                        SubmitPasswordCoroutine(vm),
                        1
                    )
                }
                return true
            }
            else -> {
                val personalFragment = fragment as PersonalFragment
                val vm = personalFragment.getViewModel()
                val updatedFields = HashMap<String, Any?>()
                // Carries a changed weight separately and is passed to SavePersonalProfile
                // together with the other changed fields.
                val completionModel = BillingClientWrapper()
                for (field in ProfileField.entries) {
                    val savedValue = vm.userStore.user.value.getFieldValue(field)
                    val updatedValue = vm.editedUser.value.getFieldValue(field)
                    // A field counts as changed only when its edited value differs from the saved
                    // one and is not null, so clearing a field is never sent. Example: saved
                    // weight 70.0 and edited 72.5 set completionModel.value to 72.5 and keep
                    // WEIGHT out of updatedFields.
                    if (savedValue != updatedValue && updatedValue != null) {
                        when (field) {
                            ProfileField.WEIGHT -> completionModel.value = updatedValue as Double
                            else -> updatedFields[field.apiKey] = updatedValue
                        }
                    }
                }
                // An unchanged email is absent from the map, so validation runs only on an edited
                // email; an invalid one shows the error and launches nothing.
                val email = updatedFields[ProfileField.EMAIL.apiKey] as String?
                if (email == null || email.let(EmailValidator::isValidEmail)) {
                    // A new save starts only when the last one has ended, so taps during a save are ignored.
                    if (saveJob?.isActive != true) {
                        saveJob = vm.launchIn(
                            true,
                            null,
                            SavePersonalProfile(completionModel, vm, updatedFields),
                            5
                        )
                    }
                } else {
                    vm.errorMessage.show(R.string.invalid_email)
                }
                return true
            }
        }
    }
}
