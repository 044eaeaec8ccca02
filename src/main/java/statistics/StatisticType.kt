/*
 * Pairs a statistics category with whether it is currently selected.
 */
package statistics

import app.fasting.model.StatisticsCategory
import selection.Selectable

data class StatisticType(
    val category: StatisticsCategory,
    override val isSelected: Boolean,
) : Selectable
