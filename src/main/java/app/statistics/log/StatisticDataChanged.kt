/*
 * Event carrying replaced statistic data, held as a ConfigProvider.
 */
package app.statistics.log

import statistics.ConfigProvider

internal data class StatisticDataChanged(val statisticData: ConfigProvider): TrackerEvent()
