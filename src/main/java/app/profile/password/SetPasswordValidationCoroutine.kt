package app.profile.password

import tech.torravel.fastingapp.ui.profile.account_settings.password.SetPasswordViewModel

// The old password is only required when the account already has one
internal suspend fun SetPasswordValidationCoroutine(viewModel: SetPasswordViewModel) {
    val events = viewModel.getResetPasswordEvents()
    // A null hasPassword counts as having one. Old "abc", new and confirm "secret1": false, unless
    // hasPassword is false.
    val it = (viewModel.getOldPassword().length >= 6 || viewModel.getAccountState().getHasPassword().value == false) && viewModel.getNewPassword().length >= 6 && viewModel.getConfirmPassword().length >= 6
    events.emit(it)
}
