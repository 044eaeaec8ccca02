/*
 * Declares the login flow's three POST calls as suspend functions whose target URL each caller
 * passes.
 */
package app.network.api

import com.google.gson.JsonElement
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Url
import tech.torravel.fitapps_loginflow.data.network.request.ChangePasswordRequest
import tech.torravel.fitapps_loginflow.data.network.request.RestorePasswordRequest
import tech.torravel.fitapps_loginflow.data.network.request.SignInRequest

/**
 * The login flow's calls; the path of each comes from the repository that uses it.
 */
interface ApiService {

    /**
     * Wrapped in Response, a non-2xx answer returns rather than throws; the body stays untyped
     * JSON.
     */
    @POST
    suspend fun signIn(@Url endpoint: String, @Body request: SignInRequest): Response<JsonElement>

    /**
     * Unit: only the status matters, the body is dropped.
     */
    @POST
    suspend fun restorePassword(@Url endpoint: String, @Body request: RestorePasswordRequest): Response<Unit>

    @POST
    suspend fun changePassword(@Url endpoint: String, @Body request: ChangePasswordRequest): Response<Unit>
}
