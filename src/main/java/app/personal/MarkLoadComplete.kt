/*
 * Calls the logout interactor, then emits true on the load-complete channel, in that order.
 */
package app.personal

import tech.torravel.fastingapp.ui.profile.personal.PersonalViewModel

class MarkLoadComplete(private val model: PersonalViewModel) {
    suspend fun run() {
        model.logoutInteractor.logout("")
        val channel = model.loadCompleteChannel
        channel.emit(true)
    }
}
