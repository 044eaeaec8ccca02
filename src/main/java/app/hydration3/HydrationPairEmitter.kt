package app.hydration3

import app.fasting.events2.HydrationInfo
import app.hydration.model.LiquidItem
import app.hydration.model.LiquidSettings
import app.hydration.model.LiquidTypeItem
import units.UnitSystem
import kotlinx.coroutines.flow.FlowCollector
import tech.torravel.fastingapp.ui.hydration.HydrationViewModel

class HydrationPairEmitter(
    private val downstream: FlowCollector<Pair<List<LiquidTypeItem>, List<LiquidItem>>>,
    private val viewModel: HydrationViewModel,
    private val currentType: LiquidSettings,
    private val previousType: LiquidTypeItem,
    private val unit: UnitSystem,
    private val info: HydrationInfo,
    private val typeItems: List<LiquidTypeItem>
) : FlowCollector<List<LiquidItem>> {

    override suspend fun emit(value: List<LiquidItem>) {
        val updatedList = viewModel.appendLiquidPortion(
            items = value,
            currentType = currentType,
            previousType = previousType,
            unit = unit,
        )

        // The stored HydrationInfo steers the choice only on the initial load; later emissions
        // pass null.
        val bestItem = selectBestItem(
            if (viewModel.initialLoad) info else null,
            updatedList,
        )

        // Type chips are selected by equality with previousType, so a list without an equal item
        // ends up with no type selected.
        val updatedItems = typeItems.map {
            it.copy(isSelected = it == previousType)
        }

        val final = updatedList.map {
            // Only liquids equal to bestItem are selected; all others are cleared.
            it.copy(isSelected = it == bestItem)
        }

        downstream.emit(
            Pair(updatedItems, final)
        )
    }
}
