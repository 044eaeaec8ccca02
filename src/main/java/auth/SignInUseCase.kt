package auth

import api.ApiService
import app.recipe.SyncService
import com.google.gson.q_2
import rr.s_2
import tech.torravel.fitapps_loginflow.data.network.request.SignInRequest

public abstract class SignInUseCase(public val apiService: ApiService) {
    public abstract suspend fun saveSession(token: String?, signInInfo: q_2)

    /**
     * @exception s_2 if the sign-in response is not successful
     */
    public suspend fun signIn(login: String, password: String) {
        // The cast assumes every subclass also extends SyncService; any other subclass throws
        // ClassCastException before the request is sent.
        val app = this as SyncService
        val clientId = app.clientId
        val userId = app.loadUserId()
        val deviceId = app.loadDeviceId()

        val signInInfo = apiService.signIn(
            clientId,
            SignInRequest(password, login, userId, deviceId)
        )
        // When this check fails, s_2 carries the whole response and saveSession is never called.
        if (!signInInfo.a.h()) {
            throw s_2(signInInfo)
        }

        // The value read under "token" may be null; saveSession accepts and receives it as is.
        val token = signInInfo.a.A.e("token")
        val signInInfoBody = signInInfo.b
        saveSession(token, signInInfoBody)
    }
}
