/*
 * A flow state that holds a flow model and no exception.
 */
package flow.state

import tech.torravel.fitapps_zenleto.data.model.ZenletoFlowApiModel

data class ValidFlow(
    val flow: ZenletoFlowApiModel,
) : FlowState
