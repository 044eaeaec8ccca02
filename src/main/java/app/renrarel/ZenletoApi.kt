/*
 * Retrofit endpoints: get-flow is called with or without a flow_name query, and screen takes an id
 * plus an optional version.
 */
package app.renrarel

import tech.torravel.fitapps_zenleto.data.model.ScreenDataApiModel
import tech.torravel.fitapps_zenleto.data.model.ZenletoFlowApiModel
import retrofit2.http.GET
import retrofit2.http.Query

interface ZenletoApi {
    @GET("get-flow")
    suspend fun fetchFlow(): ZenletoFlowApiModel

    @GET("get-flow")
    suspend fun fetchFlow(@Query("flow_name") flowName: String): ZenletoFlowApiModel

    /**
     * Retrofit leaves a null version out of the query string.
     */
    @GET("screen")
    suspend fun fetchScreen(
        @Query("id") identifier: String,
        @Query("version") version: Int?,
    ): ScreenDataApiModel
}
