/*
 * Turns upstream values into screen items and passes them to the wrapped collector. Kind 0 takes a
 * map from experience level to plans and emits one flat list in which each level's Header comes
 * before that level's plan items. Any other kind takes a single FastingPlan and emits one item
 * built with the flag set to true.
 */
package fasting.plans.support

import app.fasting4.FastingHelpers
import fasteasy.dailyburn.fastingtracker.R
import app.fasting.model.ExperienceLevel
import fasting.FastingPlan
import kotlinx.coroutines.flow.FlowCollector
import app.meal3.Header
import app.meal3.ScreenItem
import tech.torravel.fastingapp.ui.fasting.plans.FastingPlansViewModel

class FastingPlansFlowCollector(
    private val collector: FlowCollector<Any>,
    private val viewModel: FastingPlansViewModel,
    private val kind: Int,
) : FlowCollector<Any> {
    override suspend fun emit(value: Any) {
        when (kind) {
            0 -> {
                val map = value as Map<ExperienceLevel, List<FastingPlan>>
                val list = ArrayList<List<ScreenItem>>(map.size)
                for ((level, plans) in map.entries) {
                    // Only the three listed levels have a title string; any other level throws,
                    // which makes the whole emit fail.
                    val i1 = when (level) {
                        ExperienceLevel.ADVANCED -> R.string.fasting_plans_advanced
                        ExperienceLevel.BEGINNER -> R.string.fasting_plans_beginner
                        ExperienceLevel.INTERMEDIATE -> R.string.fasting_plans_intermediate
                        else -> throw NoWhenBranchMatchedException()
                    }
                    val h0 = FastingHelpers.stringWithArgs(i1)
                    val collection = listOf(Header(h0))
                    val list1 = plans.map { FastingPlansViewModel.createPlanItem(it, false) }
                    list.add(collection + list1)
                }
                // For example, levels with 2 and 3 plans give sublists of 3 and 4 items, which
                // flatten to 7 items in the map's iteration order.
                val flat = list.flatten()
                collector.emit(flat)
            }

            else -> {
                val fastingPlan = value as FastingPlan
                val plan = FastingPlansViewModel.createPlanItem(fastingPlan, true)
                collector.emit(plan)
            }
        }
    }
}
