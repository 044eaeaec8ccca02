/*
 * Event carrying the newly selected statistic type for the tracker.
 */
package app.statistics.log

import statistics.StatisticType

internal data class OnTypeSelected(val statisticType: StatisticType): TrackerEvent()
