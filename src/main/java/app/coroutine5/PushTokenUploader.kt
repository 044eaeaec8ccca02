/*
 * Sends the device's push token to the user API, keyed by the device ID this uploader was built
 * with, but only when the user is authorized.
 */
package app.coroutine5

import app.recipe.UserRepository
import app.auth2.IsUserAuthorizedInteractor
import tech.torravel.fastingapp.data.network.request.PushTokenRequest

class PushTokenUploader(
    private val isUserAuthorizedInteractor: IsUserAuthorizedInteractor,
    private val repository: UserRepository,
    private val deviceId: String,
) {

    suspend fun uploadPushToken(token: String) {
        // Without authorization the call returns quietly, so no request is built or sent.
        if (isUserAuthorizedInteractor().not()) {
            return
        }
        val request = PushTokenRequest(
            deviceId = deviceId,
            pushToken = token,
        )
        repository.apiService.updatePushToken(request)
    }
}
