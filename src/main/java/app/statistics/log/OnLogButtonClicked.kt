/*
 * Event carrying the statistics category whose log button was clicked.
 */
package app.statistics.log

import app.fasting.model.StatisticsCategory

internal data class OnLogButtonClicked(val statisticCategory: StatisticsCategory): TrackerEvent()
