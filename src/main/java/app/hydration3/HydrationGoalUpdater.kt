package app.hydration3

import app.fasting.events2.FastingEvent
import app.fasting.events2.HydrationState
import app.state4.ReducerBase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.distinctUntilChanged
import tech.torravel.fastingapp.ui.hydration.HydrationViewModel
import app.ui.components.roundToHalf
import app.ui.components.roundToNearestFifty
import kotlin.coroutines.Continuation

/**
 * The custom portion picked in the portion chooser (CustomPortionSelected): stores it as the
 * selected type's custom portion and reloads the type's portions.
 */
class HydrationGoalUpdater(
    val customPortionMl: Float,
    val viewModel: HydrationViewModel,
    completion: Continuation<*>?,
) : suspend (ReducerBase<HydrationState, FastingEvent>, CoroutineScope) -> Unit {
    override suspend fun invoke(state: ReducerBase<HydrationState, FastingEvent>, scope: CoroutineScope) {
        val hydrationState = state.state
        // Both a selected type and a selected custom portion are required; otherwise the update is
        // skipped without notice.
        val currentType = hydrationState.liquidTypeList.firstOrNull {
            it.isSelected
        } ?: return

        val currentItem = hydrationState.portionList
            .firstOrNull { it.isSelected }?.takeIf {
                it.isCustom
            } ?: return

        // The value is taken as millilitres, and 29.574 ml per US fluid ounce gives the ounce
        // amount: 250f is about 8.45 before toHalf.
        val updatedItem = currentItem.copy(
            millilitres = customPortionMl.roundToNearestFifty().toDouble(),
            ounces = (customPortionMl / 29.574F).roundToHalf().toDouble(),
        )

        viewModel.setCustomPortionValueInteractor.applySelectedPortion(updatedItem)

        // The state is read again, as it may have changed while the portion was saved.
        val measureUnit = state.state.units
        // Portions of the selected type are reloaded in the unit read after saving.
        val liquidsFlow = viewModel.getPortionsByLiquidTypeInteractor.portionsForLiquid(currentType.liquidTypeCategoryId, measureUnit).distinctUntilChanged()
        viewModel.collectFlow(HydrationItemsMapper(currentType, null), liquidsFlow)
    }
}
