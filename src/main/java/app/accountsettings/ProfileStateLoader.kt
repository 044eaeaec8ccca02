package app.accountsettings

import coroutine.core.l0_2
import tech.torravel.fastingapp.ui.profile.account_settings.AccountSettingsViewModel

/** Stores the first value taken from [userFlow] as the current user state. */
suspend fun AccountSettingsViewModel.loadProfileState() {
    // Replaces the user state, discarding any edits already made to it.
    userState.value = l0_2.C0(l0_2.z0(userFlow))
}
