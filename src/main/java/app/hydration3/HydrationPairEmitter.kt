/*
 * For each incoming list of LiquidRequest, asks the view model to append a portion for
 * currentType, then picks a best item. The hint info is passed only while viewModel.initialLoad is
 * true. It marks the type equal to previousType and the portion equal to that best item as
 * selected, then emits both lists as one pair downstream.
 */
package app.hydration3

import app.fasting.events2.HydrationInfo
import app.util2.selectBestItem
import hydration.model.Liquid
import hydration.model.LiquidRequest
import hydration.model.LiquidType
import units.UnitSystem
import kotlinx.coroutines.flow.FlowCollector
import tech.torravel.fastingapp.ui.hydration.HydrationViewModel

class HydrationPairEmitter(
    private val downstream: FlowCollector<Pair<List<LiquidType>, List<LiquidRequest>>>,
    private val viewModel: HydrationViewModel,
    private val currentType: Liquid,
    private val previousType: LiquidType?,
    private val unit: UnitSystem,
    private val info: HydrationInfo?,
    private val typeItems: List<LiquidType>
) : FlowCollector<List<LiquidRequest>> {

    override suspend fun emit(value: List<LiquidRequest>) {
        val updatedList = viewModel.appendLiquidPortion(
            value,
            currentType,
            previousType,
            unit,
        )

        val bestItem = selectBestItem(
            if (viewModel.initialLoad) info else null,
            updatedList,
        )

        val updatedItems = typeItems.map {
            // Selection uses ==, so a null previousType leaves every type unselected.
            it.copy(isSelected = it == previousType)
        }

        val updatedPortions = updatedList.map {
            // If bestItem is null or matches nothing, no portion is selected, while every entry
            // equal to it is marked.
            it.copy(isSelected = it == bestItem)
        }

        downstream.emit(
            Pair(updatedItems, updatedPortions)
        )
    }
}
