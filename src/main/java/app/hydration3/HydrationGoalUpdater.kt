package app.hydration3

import app.fasting.events2.HydrationState
import kotlinx.coroutines.flow.distinctUntilChanged
import tech.torravel.fastingapp.ui.hydration.HydrationViewModel

class HydrationGoalUpdater(
    val float: Float,
    val viewModel: HydrationViewModel,
) {
    suspend fun invoke(state: StateFlowListener<HydrationState>) {
        val hydrationState = state.value
        // Both a selected type and a selected custom liquid are required; otherwise the update is
        // skipped without notice.
        val currentType = hydrationState.liquidTypeList.firstOrNull {
            it.isSelected
        } ?: return

        val currentItem = hydrationState.liquidsList
            .firstOrNull { it.isSelected }?.takeIf {
                it.isCustom
            } ?: return

        // The value is taken as millilitres, and 29.574 ml per US fluid ounce gives the ounce
        // amount: 250f is about 8.45 before toHalf.
        val updatedItem = currentItem.copy(
            amountMl = toNearestFifty(value = float),
            amountOz = toHalf(value = float / 29.574F),
        )

        viewModel.setCustomPortionValueInteractor.invoke(
            item = updatedItem,
        )

        // The state is read again, as it may have changed while the portion was saved.
        val measureUnit = state.value.measureUnit
        // Liquids of the selected type are reloaded in the unit read after saving.
        val liquidsFlow = viewModel.getLiquidsTypeByLiquidIdInteractor.invoke(
                selectedTypeId = currentType.typeId,
                measureUnit = measureUnit
            ).distinctUntilChanged()
        viewModel.collectFlow(SelectedTypeLiquidsHandler(currentType, null), liquidsFlow)
    }
}
