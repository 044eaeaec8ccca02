/*
 * Returns the user with paid status from the view model's interactor.
 */
package app.onboarding.flow

import tech.torravel.fastingapp.ui.onboarding.zenleto.SignUpViewModel

suspend fun SignUpViewModel.loadSignUpHeader() = getUserInteractor.getUserWithPaidStatus()
