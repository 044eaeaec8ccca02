/*
 * Trims the address, checks its format and hands the result to updateLoading.
 */
package app.onboarding.email

import tech.torravel.fastingapp.ui.onboarding.zenleto.email.EmailViewModel
import app.sync4.EmailValidator

suspend fun emailSaveCoroutine(viewModel: EmailViewModel, email: String) {

    val emailValid = EmailValidator.isValidEmail(email.trim())

    viewModel.updateLoading(emailValid)
}
