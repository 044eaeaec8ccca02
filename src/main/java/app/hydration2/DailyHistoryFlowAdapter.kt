package app.hydration2

/**
 * Holds the daily history flow provider it is built with. It exposes no members of its own.
 */
class DailyHistoryFlowAdapter(val provider: DailyHistoryFlowProvider)
