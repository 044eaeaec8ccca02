package app.zenleto.flow

import android.content.Context
import android.content.SharedPreferences
import app.renrarel.ZenletoApi
import app.zenleto.ZenletoEnvironment
import app.zenleto.ZenletoFlowValidator
import flow.error.FlowLoadException
import flow.state.DefaultFlow
import flow.state.FlowState
import flow.state.InvalidFlow
import flow.state.ValidFlow
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import tech.torravel.fitapps_zenleto.data.model.ScreenDataApiModel
import tech.torravel.fitapps_zenleto.data.model.ZenletoFlowApiModel
import zenleto.FlowRepository

/**
 * Keeps the last fetched Zenleto flow under "pref_zenleto_flow" in its own preferences. The flows
 * come from the Zenleto API; its base URL is a setting (the system property zenleto.baseUrl). A repository made for a
 * [project] (ZenletoLauncher's, for a screen-flow push) fetches that project's flow. The app's repository
 * adds the backend's [headers], the stored token among them, so a signed-in user's fetch gets that user's flow (the
 * plan onboarding's).
 */
class ZenletoRepository(
    context: Context,
    val environmentType: ZenletoEnvironment = ZenletoEnvironment.PROD,
    val project: String? = null,
    private val flowValidator: ZenletoFlowValidator? = null,
    private val defaultFlow: (() -> ZenletoFlowApiModel)? = null,
    val screenDataCache: ScreenDataCache = ScreenDataCache(),
    private val headers: Interceptor? = null,
) : FlowRepository {
    val storage = FlowStorage(context.getSharedPreferences("zenleto", Context.MODE_PRIVATE))

    val preferences: SharedPreferences = storage.preferences

    private val api: ZenletoApi by lazy {
        Retrofit.Builder()
            .baseUrl(System.getProperty("zenleto.baseUrl", "https://api.example/"))
            .addConverterFactory(GsonConverterFactory.create())
            .apply { if (headers != null) client(OkHttpClient.Builder().addInterceptor(headers).build()) }
            .build()
            .create(ZenletoApi::class.java)
    }

    fun clearLocalFlow() {
        preferences.edit().remove("pref_zenleto_flow").apply()
    }

    private fun storedFlow(): ZenletoFlowApiModel? =
        storage.parse(ZenletoFlowApiModel::class.java, preferences.getString("pref_zenleto_flow", null))

    /** The flow it was given as default, else the stored one, else a flow with no screens. */
    fun defaultFlow(): ZenletoFlowApiModel =
        defaultFlow?.invoke() ?: storedFlow() ?: ZenletoFlowApiModel(flowName = "", data = null)

    override suspend fun fetchFlow(): FlowState = try {
        (project?.let { api.fetchFlow(it) } ?: api.fetchFlow()).also { flowValidator?.processFlowModel(it) }.also { preferences.edit().putString("pref_zenleto_flow", storage.toJson(it)).apply() }
            .let(::ValidFlow)
    } catch (e: Exception) {
        (defaultFlow?.invoke() ?: storedFlow())?.let { DefaultFlow(it, e) } ?: InvalidFlow(e)
    }

    /** One screen of the backend, by id and version (ZenletoUnlockChecker's internal unlock screen). */
    suspend fun loadScreenData(screenIdentifier: String, screenVersion: Int?): ScreenDataApiModel =
        api.fetchScreen(screenIdentifier, screenVersion)

    override suspend fun fetchFlow(flowName: String): ZenletoFlowApiModel = try {
        api.fetchFlow(flowName)
    } catch (e: Exception) {
        throw FlowLoadException(e)
    }
}
