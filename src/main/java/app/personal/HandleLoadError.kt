/*
 * Passes a load exception with its view model to PersonalViewModel.handleLoadError.
 */
package app.personal

import tech.torravel.fastingapp.ui.profile.personal.PersonalViewModel

class HandleLoadError(private val model: PersonalViewModel) {
    suspend fun handle(e: Exception) = PersonalViewModel.handleLoadError(model, e)
}
