package app.accountsettings

import tech.torravel.fastingapp.ui.profile.account_settings.AccountSettingsViewModel

/** Puts [email] into the current user state; does nothing while there is no state yet. */
fun AccountSettingsViewModel.onEmailChanged(email: String) {
    launch {
        // Edits made before the user state loads are dropped.
        val user = userState.value ?: return@launch
        userState.value = user.copy(email = email)
    }
}
