package app.accountsettings

import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import tech.torravel.fastingapp.ui.profile.account_settings.AccountSettingsViewModel

/** Stores the first value taken from [userFlow] as the current user state. */
suspend fun AccountSettingsViewModel.loadProfileState() {
    // Replaces the user state, discarding any edits already made to it.
    userState.value = userFlow.filterNotNull().first()
}
