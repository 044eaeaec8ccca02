package app.renrarel

import tech.torravel.fitapps_zenleto.data.model.ScreenDataApiModel
import tech.torravel.fitapps_zenleto.data.model.ZenletoFlowApiModel
import tr.f_2
import tr.t_2

interface ZenletoApi {
    /**
     * Both calls suspend and must be called from a coroutine.
     */
    @f_2("get-flow")
    suspend fun fetchFlow(): ZenletoFlowApiModel

    @f_2("screen")
    suspend fun fetchScreen(
        @t_2("id") identifier: String,
        @t_2("version") version: Int?,
    ): ScreenDataApiModel
}
