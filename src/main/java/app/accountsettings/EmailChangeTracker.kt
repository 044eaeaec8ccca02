package app.accountsettings

import app.fasting.model.ProfileField
import model.UserData
import tech.torravel.fastingapp.ui.profile.account_settings.AccountSettingsViewModel
import xc.h_2

/**
 * Checks whether the current email differs from the email in the persisted user data and,
 * if so, sends the updated email to [profileUpdater]. Based on whether a persisted email
 * already existed, emits to [emailChangedEvents] (true) or [emailSetEvents] (true).
 *
 * Returns early if either value is `null`.
 */
suspend fun AccountSettingsViewModel.trackEmailChange() {
    val persisted: UserData = h_2.Y(userFlow) ?: return
    val current: UserData = userState.value ?: return
    val hadEmail = h_2.Y(userFlow)?.email != null

    val updates = HashMap<String, String>()
    if (persisted.email != current.email) {
        // The sent email is trimmed, and a null email is sent as an empty string.
        updates[ProfileField.EMAIL.apiKey] = current.email.orEmpty().trim()
    }
    // This is called even when the email is unchanged, with an empty map.
    profileUpdater.update(updates)

    // The event chosen depends on whether an email existed before, not on whether it changed.
    if (hadEmail) {
        emailChangedEvents.emit(true)
    } else {
        emailSetEvents.emit(true)
    }
}
