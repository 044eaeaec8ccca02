package app.recipe

import app.network.api.ApiService
import auth.SignInUseCase
import com.google.gson.Gson
import com.google.gson.JsonElement
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import tech.torravel.fastingapp.data.network.model.UserApiModel

/**
 * Supplies the sign-in, restore and change-password paths, and stores the signed-in user as a
 * UserApiModel.
 */
class SyncService(
    apiService: ApiService,
    private val userRepository: UserRepository,
) : SignInUseCase<UserApiModel>(apiService) {

    override val signInEndpoint = "sign-in"
    override val restorePasswordEndpoint = "restore-password"
    override val changePasswordEndpoint = "user/change-password"

    override suspend fun saveSession(token: String?, user: JsonElement?) {
        // The user JSON is parsed with Gson into UserApiModel before the session is saved with the
        // token.
        val model = Gson().fromJson(user, UserApiModel::class.java)
        userRepository.saveUserSession(token, model)
        withContext(Dispatchers.IO) {
        }
    }

    /** The Pelveno contact id sent with sign-in; none is known here. */
    suspend fun loadUserId(): Int? = null

    /** The AppsFlyer id sent with sign-in; none is known here. */
    suspend fun loadDeviceId(): String? = null
}
