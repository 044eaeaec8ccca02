package zenleto

import flow.state.FlowState
import tech.torravel.fitapps_zenleto.data.model.ZenletoFlowApiModel

/**
 * The Zenleto flow repository as its users hold it; they reach the other members through
 * [app.zenleto.flow.ZenletoRepository].
 */
interface FlowRepository {
    /** The default flow: valid, the stored one with the failure, or only the failure. */
    suspend fun fetchFlow(): FlowState

    /** The flow of that name; throws [flow.error.FlowLoadException] when it cannot be fetched. */
    suspend fun fetchFlow(flowName: String): ZenletoFlowApiModel
}
