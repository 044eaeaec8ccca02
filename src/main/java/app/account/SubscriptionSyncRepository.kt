/*
 * Talks to the subscriptions backend through a Retrofit client built once in the constructor, and
 * keeps the user's feature set and another user's token in BillingPreferences. Each
 * purchase-sending method turns a ConflictReport list into the same purchases JSON body, then maps
 * the HTTP status to a SyncResult or BaseResult. A 409 reply stores the other user's token, which
 * a later syncPurchases call in RESTORE_OLD_USER mode reads to switch the user id before the token
 * is removed. Successful flows end by refetching user features, which observeUserFeatures exposes
 * from the cache.
 */
package app.account

import android.content.Context
import android.content.pm.ApplicationInfo
import androidx.datastore.preferences.core.edit
import app.billing.BillingPreferences
import com.jakewharton.retrofit2.converter.kotlinx.serialization.asConverterFactory
import currency.AppJson
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonObject
import app.network2.LocaleHeaderInterceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Response
import retrofit2.Retrofit
import app.restore.RestoreMode
import app.settings.BaseResult
import app.settings.ConflictKind
import app.settings.ConflictReport
import app.settings.ConflictResult
import app.settings.NoOpResult
import subscriptions.SubscriptionsApi
import sync.FailureReason
import sync.SyncResult
import tech.torravel.fitapps_billing.subs_manager.model.ErrorApiModel
import tech.torravel.fitapps_billing.subs_manager.model.ProductsApiModel
import tech.torravel.fitapps_billing.subs_manager.model.PurchaseApiModel
import tech.torravel.fitapps_billing.subs_manager.model.UserFeaturesApiModel
import com.localebro.okhttpprofiler.OkHttpProfilerInterceptor
import app.sync2.SyncUserController
import java.time.Duration

/**
 * Syncs purchases and user features with the subscriptions backend.
 */
internal class SubscriptionSyncRepository(
    appContext: Context,
    headersInterceptor: LocaleHeaderInterceptor,
    private val userController: SyncUserController,
) : SmClient {

    private val fastingApi: SubscriptionsApi
    private val cacheStore: BillingPreferences

    init {
        val httpClient = OkHttpClient.Builder().apply {
            connectTimeout(Duration.ofMinutes(1))
            readTimeout(Duration.ofMinutes(1))
            writeTimeout(Duration.ofMinutes(1))
            // The debuggable flag is tested with a bitwise and, so the profiler and full-body
            // logging are added only when the app is built debuggable.
            if (0 != appContext.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) {
                addInterceptor(OkHttpProfilerInterceptor())
                addInterceptor(HttpLoggingInterceptor().apply { level = HttpLoggingInterceptor.Level.BODY })
            }
            // Added last, so it runs after the profiling and logging interceptors in the
            // application interceptor chain.
            addInterceptor(headersInterceptor)
        }
            .build()
        fastingApi = Retrofit.Builder().apply {
            // The JVM system property overrides the base URL; when it is unset, the fallback given
            // here is used.
            baseUrl(System.getProperty("subscriptions.baseUrl", "https://api.example"))
            addConverterFactory(AppJson.json.asConverterFactory("application/json".toMediaType()))
            client(httpClient)
        }.build().create(SubscriptionsApi::class.java)
        cacheStore = BillingPreferences(context = appContext)
    }

    override suspend fun uploadProducts(products: LinkedHashSet<String>): Boolean {
        val response = fastingApi.checkProducts(ProductsApiModel(products))
        return response.isSuccessful
    }

    override suspend fun syncPurchases(tokens: List<ConflictReport>, mode: RestoreMode) {
        if (mode == RestoreMode.RESTORE_OLD_USER) {
            // Switch to the conflicting user's token, if one was stored.
            val conflictToken = cacheStore.conflictTokenPreference.get()
            if (conflictToken != null) {
                userController.updateUserId(conflictToken)
            }
        }
        // The token is removed in every mode, and only after the read above, so a stored conflict
        // token is used by at most one restore.
        val conflictTokenPreference = cacheStore.conflictTokenPreference
        conflictTokenPreference.dataStore.edit { preferences ->
            preferences.remove(conflictTokenPreference.key)
        }
        val body = buildPurchasesBody(tokens)
        fastingApi.restoreApproved(body)
        // The server call comes before restore, so the user controller restores against the user
        // id switched to above.
        if (mode == RestoreMode.RESTORE_OLD_USER) {
            userController.restore()
        }
        syncUserFeatures()
    }

    override suspend fun verifyPurchases(tokens: List<ConflictReport>): SyncResult {
        // The backend is chosen by readiness. A user controller that is not ready goes to
        // restoreUser, which can return a token. A ready one goes to restoreFeatures.
        val result = if (!userController.isReady()) {
            requestPurchaseToken(tokens)
        } else {
            submitPurchases(tokens)
        }
        if (result is SyncResult.Success) {
            // submitPurchases always returns a null token, so the user id changes only on the
            // requestPurchaseToken path, and only when the response body carries a token.
            result.token?.let { userController.updateUserId(it) }
            syncUserFeatures()
            userController.restore()
        }
        return result
    }

    suspend fun submitPurchases(tokens: List<ConflictReport>): SyncResult {
        val body = buildPurchasesBody(tokens)
        val result = fastingApi.restoreFeatures(body)
        return if (result.isSuccessful) {
            SyncResult.Success(null)
        } else {
            val errorModel = parseErrorResponse(result)
            // Example: a 409 reply whose error data holds another_user_token stores that value and
            // yields USER_CONFLICT. A 400 reply yields OTHER with the server message.
            when (result.code()) {
                409 -> {
                    // The purchases belong to another user; remember that user's token.
                    val anotherUserToken = errorModel.error.data?.get("another_user_token")
                    cacheStore.conflictTokenPreference.set(anotherUserToken)
                    SyncResult.Failure(
                        errorModel.error.message,
                        FailureReason.USER_CONFLICT,
                    )
                }
                else -> SyncResult.Failure(
                    errorModel.error.message,
                    FailureReason.OTHER,
                )
            }
        }
    }

    suspend fun requestPurchaseToken(tokens: List<ConflictReport>): SyncResult {
        val body = buildPurchasesBody(tokens)
        val result = fastingApi.restoreUser(body)
        return if (!result.isSuccessful) {
            val errorModel = parseErrorResponse(result)
            SyncResult.Failure(
                errorModel.error.message,
                FailureReason.OTHER,
            )
        } else {
            SyncResult.Success(result.body()?.token)
        }
    }

    override suspend fun syncUserFeatures() {
        // getOrThrow rethrows whatever runCatching caught, so network or decoding errors reach the
        // caller, including syncPurchases and verifyPurchases. The cache is written only after a
        // successful fetch, and duplicate features collapse into the set.
        runCatching { fastingApi.getUserFeatures() }
            .getOrThrow()
            .let(UserFeaturesApiModel::features)
            .toSet()
            .also { cacheStore.userFeaturesPreference.set(it) }
    }

    override fun observeUserFeatures() = cacheStore.userFeaturesPreference.asFlow()

    // The stored user features and conflict token both go.
    override suspend fun logoutSubscription() {
        cacheStore.dataStore().edit { it.clear() }
    }

    /**
     * On success, features are refetched before NoOpResult is returned. If that refetch fails, its
     * exception propagates instead.
     */
    override suspend fun submitPurchasesForResult(tokens: List<ConflictReport>): BaseResult {
        val body = buildPurchasesBody(tokens)
        val result = fastingApi.subscribe(body)
        return if (result.isSuccessful) {
            syncUserFeatures()
            NoOpResult.INSTANCE
        } else {
            val errorModel = parseErrorResponse(result)
            ConflictResult(
                reason = errorModel.error.message,
                kind = when (result.code()) {
                    // Stores the token the same way submitPurchases does, so a later
                    // RESTORE_OLD_USER sync can switch to that user.
                    409 -> {
                        val anotherToken = errorModel.error.data?.get("another_user_token")
                        cacheStore.conflictTokenPreference.set(anotherToken)
                        ConflictKind.USER_CONFLICT
                    }
                    // Example: a 503 reply maps to VALIDATION_DELAY, and code carries 503 to the
                    // caller so it can tell the cases apart.
                    503 -> ConflictKind.VALIDATION_DELAY
                    else -> ConflictKind.OTHER
                },
                code = result.code(),
            )
        }
    }

    companion object {
        private fun buildPurchasesBody(tokens: List<ConflictReport>): JsonObject {
            val purchases = tokens.map { token ->
                if (token.isRetryable) {
                    PurchaseApiModel.Subscription(
                        token.title,
                        token.source.productId,
                        token.isDelayed,
                        token.code,
                    )
                } else {
                    PurchaseApiModel.InAppProduct(
                        token.title,
                        token.source.productId,
                        token.isDelayed,
                        token.code,
                    )
                }
            }
                .map { item ->
                    // Drop the polymorphic type key from each purchase object.
                    AppJson.json
                        .encodeToJsonElement(PurchaseApiModel.serializer(), item)
                        .jsonObject
                        .filterNot { (key, _) ->
                            key == AppJson.json.configuration.classDiscriminator
                        }
                }
                .map(::JsonObject).let(::JsonArray)
            // Example: two reports give {"purchases": [{...}, {...}]}, each object without the
            // discriminator key. An empty list gives an empty array.
            return buildJsonObject {
                put("purchases", purchases)
            }
        }

        private fun parseErrorResponse(result: Response<*>): ErrorApiModel {
            // The error body is read as one string and must decode fully as ErrorApiModel. When
            // the text does not match, decodeFromString throws, and the exception leaves the
            // calling method.
            return AppJson.json.decodeFromString(
                deserializer = ErrorApiModel.serializer(),
                string = result.errorBody()?.string().toString(),
            )
        }
    }
}
