/*
 * Forwards to the model's notifyResetFailed and returns its result unchanged.
 */
package app.profile.password

import tech.torravel.fastingapp.ui.profile.account_settings.password.SetPasswordViewModel

internal suspend fun checkPassword(model: SetPasswordViewModel) =
    model.notifyResetFailed()
