package app.zenleto.flow2

import tech.torravel.fitapps_zenleto.data.model.ZenletoFlowApiModel

/**
 * The flow a repository made by [ZenletoFlowLoader] falls back to when loading fails: one with no
 * screens, which the loader does not map.
 */
class FlowReloadCallback(
    private val flowLoader: ZenletoFlowLoader,
    private val needClearCache: Boolean,
) {
    operator fun invoke(): ZenletoFlowApiModel = ZenletoFlowApiModel(flowName = "", data = null)
}
