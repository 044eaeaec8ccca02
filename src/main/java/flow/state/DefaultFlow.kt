/*
 * A flow state that carries a flow model along with an exception.
 */
package flow.state

import tech.torravel.fitapps_zenleto.data.model.ZenletoFlowApiModel

data class DefaultFlow(
    val zenletoFlow: ZenletoFlowApiModel,
    val exception: Throwable,
) : FlowState
