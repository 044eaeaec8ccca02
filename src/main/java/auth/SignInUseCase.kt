package auth

import app.network.api.ApiService
import app.recipe.SyncService
import com.google.gson.JsonElement
import errors.ConflictException
import tech.torravel.fitapps_loginflow.data.network.request.ChangePasswordRequest
import retrofit2.HttpException
import tech.torravel.fitapps_loginflow.data.network.request.RestorePasswordRequest
import tech.torravel.fitapps_loginflow.data.network.request.SignInRequest

public abstract class SignInUseCase<T>(public val apiService: ApiService) {
    public abstract val signInEndpoint: String
    public abstract val restorePasswordEndpoint: String
    public abstract val changePasswordEndpoint: String

    public abstract suspend fun saveSession(token: String?, signInInfo: JsonElement?)

    /**
     * @exception HttpException if the sign-in response is not successful
     */
    public suspend fun signIn(login: String, password: String) {
        // The cast assumes every subclass also extends SyncService; any other subclass throws
        // ClassCastException before the request is sent.
        val app = this as SyncService
        val clientId = app.signInEndpoint
        val userId = app.loadUserId()
        val deviceId = app.loadDeviceId()

        val signInInfo = apiService.signIn(
            clientId,
            SignInRequest(password, login, userId, deviceId)
        )
        // When this check fails, HttpException carries the whole response and saveSession is never called.
        if (!signInInfo.isSuccessful) {
            throw HttpException(signInInfo)
        }

        // The value read under "token" may be null; saveSession accepts and receives it as is.
        val token = signInInfo.headers()["token"]
        val signInInfoBody = signInInfo.body()
        saveSession(token, signInInfoBody)
    }

    /**
     * @exception HttpException if the backend does not accept the reset request
     */
    public suspend fun restorePassword(email: String) {
        val response = apiService.restorePassword(restorePasswordEndpoint, RestorePasswordRequest(email))
        if (!response.isSuccessful) {
            throw HttpException(response)
        }
    }

    /**
     * @exception ConflictException with the response code if the backend does not change the
     * password (401: the old password is wrong)
     */
    public suspend fun changePassword(oldPassword: String, newPassword: String) {
        val response = apiService.changePassword(changePasswordEndpoint, ChangePasswordRequest(oldPassword, newPassword))
        if (!response.isSuccessful) {
            throw ConflictException(response.code())
        }
    }
}
