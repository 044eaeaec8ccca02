package app.accountsettings

import app.fasting.model.ProfileField
import app.meal3.User as UserData
import tech.torravel.fastingapp.ui.profile.account_settings.AccountSettingsViewModel

/**
 * Checks whether the current email differs from the email in the persisted user data and,
 * if so, sends the updated email to [profileUpdater]. Based on whether a persisted email
 * already existed, emits to [emailChangedEvents] (true) or [emailSetEvents] (true).
 *
 * Returns early if either value is `null`.
 */
suspend fun AccountSettingsViewModel.trackEmailChange() {
    val persisted: UserData = userFlow.replayCache.firstOrNull() ?: return
    val current: UserData = userState.value ?: return
    val hadEmail = userFlow.replayCache.firstOrNull()?.email != null

    val updates = HashMap<String, Any?>()
    if (persisted.email != current.email) {
        // The sent email is trimmed, and a null email is sent as an empty string.
        updates[ProfileField.EMAIL.apiKey] = current.email.orEmpty().trim()
    }
    // A changed name (the name field puts it into userState) goes in the same update.
    if (persisted.name != current.name) {
        updates[ProfileField.NAME.apiKey] = current.name
    }
    // This is called even when the email is unchanged, with an empty map.
    profileUpdater.updateProfileAndGoal(updates)

    // The event chosen depends on whether an email existed before, not on whether it changed.
    if (hadEmail) {
        emailChangedEvents.emit(Unit)
    } else {
        emailSetEvents.emit(Unit)
    }
}
