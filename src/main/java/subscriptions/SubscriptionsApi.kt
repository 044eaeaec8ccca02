/*
 * Retrofit endpoints for the subscription backend: user features, three restore calls, subscribe
 * and a product check. Each is a suspend function, so callers need a coroutine; request bodies are
 * JSON the caller builds.
 */
package subscriptions

import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonElement
import retrofit2.Response
import tech.torravel.fitapps_billing.subs_manager.model.ProductsApiModel
import tech.torravel.fitapps_billing.subs_manager.model.TokenApiModel
import tech.torravel.fitapps_billing.subs_manager.model.UserFeaturesApiModel
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

internal interface SubscriptionsApi {

    /**
     * Returns the parsed body directly, so Retrofit throws an HttpException on a non-2xx status.
     */
    @GET("subscriptions/v1/user/features")
    suspend fun getUserFeatures(): UserFeaturesApiModel

    /**
     * Wrapped in Response, so a non-2xx status comes back to the caller instead of throwing.
     */
    @POST("subscriptions/v1/user/restore/android")
    suspend fun restoreUser(@Body request: JsonObject): Response<TokenApiModel>

    @POST("subscriptions/v1/user/restore-features/android")
    suspend fun restoreFeatures(@Body request: JsonObject): Response<JsonElement>

    /**
     * Returns JsonElement directly, not wrapped in Response like the neighbouring calls.
     */
    @POST("subscriptions/v1/user/restore-approved/android")
    suspend fun restoreApproved(@Body request: JsonObject): JsonElement

    @POST("subscriptions/v1/android/subscribe")
    suspend fun subscribe(@Body request: JsonObject): Response<JsonElement>

    /**
     * The only call that takes ProductsApiModel instead of JsonObject.
     */
    @POST("subscriptions/v1/android/check-products")
    suspend fun checkProducts(@Body request: ProductsApiModel): Response<JsonElement>
}
