/*
 * Runs the startup tasks and emits a refresh event only after they return.
 */
package app.accountsettings

import tech.torravel.fastingapp.ui.profile.account_settings.AccountSettingsViewModel

suspend fun AccountSettingsViewModel.notifySettingsChanged() {
    startupSyncInteractor.runStartupTasks()
    refreshEvents.emit(Unit)
}
