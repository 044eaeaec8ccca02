package app.zenleto.flow2

import tech.torravel.fitapps_zenleto.data.model.ZenletoFlowApiModel

/**
 * Stand-in (named in the README): the flow a repository made by [ZenletoFlowLoader] falls back to
 * when loading fails. The tree holds only its construction, not its body, so it gives a flow with no
 * screens (which the loader does not map) and leaves its loader and cache flag unused.
 */
class FlowReloadCallback(
    private val flowLoader: ZenletoFlowLoader,
    private val needClearCache: Boolean,
) {
    operator fun invoke(): ZenletoFlowApiModel = ZenletoFlowApiModel(flowName = "", data = null)
}
