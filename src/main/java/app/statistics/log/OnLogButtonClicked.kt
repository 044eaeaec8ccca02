package app.statistics.log

import category.StatisticCategory

/**
 * Carries the StatisticCategory whose log button was clicked.
 */
internal data class OnLogButtonClicked(val statisticCategory: StatisticCategory): TrackerEvent()
