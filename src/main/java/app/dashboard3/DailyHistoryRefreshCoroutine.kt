/*
 * Pushes a statistics category, which may be null, into the holder's fastingTypeFlow.
 */
package app.dashboard3

import app.fasting.model.StatisticsCategory

internal suspend fun StatisticsFlowHolder.refreshDailyHistory(category: StatisticsCategory?) {
    fastingTypeFlow.emit(category)
}
