/*
 * Sends the feedback text to the API, then emits Unit on mutableEffects only if the send returns
 * without throwing.
 */
package app.rateus

import tech.torravel.fastingapp.data.network.request.UserFeedbackRequest
import tech.torravel.fastingapp.ui.rate_us.RateUsViewModel

suspend fun RateUsViewModel.submitFeedback(feedback: String) {
    sendUserFeedbackInteractor.userRepository.apiService.sendFeedback(UserFeedbackRequest(feedback))
    mutableEffects.emit(Unit)
}
