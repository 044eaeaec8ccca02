/*
 * Sends the email text, wrapped in a request, to the API and returns the response's result field.
 */
package app.user2

import app.recipe.UserRepository
import tech.torravel.fastingapp.data.network.request.ValidateEmailRequest

class EmailValidator(private val repository: UserRepository) {
    suspend fun validateEmail(emailText: String) =
        repository.apiService.validateEmail(
            ValidateEmailRequest(emailText)
        ).result
}
