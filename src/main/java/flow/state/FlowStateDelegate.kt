package flow.state

import app.zenleto.flow.ZenletoRepository
import kotlin.reflect.KProperty
import tech.torravel.fitapps_zenleto.data.model.ZenletoFlowApiModel
import zenleto.FlowRepository

/**
 * Reads the flow model out of a load result; with no result the repository's default flow. A
 * failure with no flow at all (the repository found no default or stored one) is thrown.
 */
class FlowStateDelegate(
    private val flowState: FlowState?,
    private val repository: FlowRepository,
) {
    operator fun getValue(thisRef: Any?, property: KProperty<*>): ZenletoFlowApiModel = when (flowState) {
        is ValidFlow -> flowState.flow
        is DefaultFlow -> flowState.zenletoFlow
        is InvalidFlow -> throw flowState.exception
        null -> (repository as ZenletoRepository).defaultFlow()
    }
}
