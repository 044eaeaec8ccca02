package app.zenleto

import tech.torravel.fitapps_zenleto.data.model.ZenletoFlowApiModel

/**
 * Checks a fetched Zenleto flow before it is used; throws [InvalidZenletoFlowException] to reject it.
 */
abstract class ZenletoFlowValidator {
    abstract suspend fun processFlowModel(flow: ZenletoFlowApiModel)
}
