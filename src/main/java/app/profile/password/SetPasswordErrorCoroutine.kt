/*
 * Passes an exception to the model's isOldPasswordIncorrect and returns its result.
 */
package app.profile.password

import tech.torravel.fastingapp.ui.profile.account_settings.password.SetPasswordViewModel

internal suspend fun setPasswordError(model: SetPasswordViewModel, exception: Exception) =
    model.isOldPasswordIncorrect(exception)
