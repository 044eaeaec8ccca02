package zenleto

/**
 * The Zenleto flow repository as its users hold it; they reach the members through
 * [app.zenleto.flow.ZenletoRepository].
 */
interface FlowRepository
