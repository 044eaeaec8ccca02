package app.hydration3

import entities.DrinkItem
import java.time.LocalDateTime
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.FlowCollector
import library.StateReducer
import app.fasting.events2.HydrationInfo
import app.fasting.events2.HydrationState
import store.StateStore
import tech.torravel.fastingapp.ui.hydration.HydrationViewModel

class HydrationLogCollector(
    private val viewModel: HydrationViewModel,
    private val time: StateStore,
    private val value: LocalDateTime
) : FlowCollector<HydrationInfo> {
    override suspend fun emit(info: HydrationInfo) {
        // A cancelled collection stops here before it changes the selection or the state.
        currentCoroutineContext().ensureActive()
        // The selection is stored first because the drink lookup and selectDrink below both read
        // it back from the view model.
        viewModel.selection = info.selection
        val list = viewModel.drinkRepository.getDrinks()
        val items = lc.g_2.n0(viewModel.selection, list) as DrinkItem?
        time.update(StateReducer(list, info, viewModel, value, items, 4))
        // The selected item is read from the state after the update, so it reflects this emission;
        // with none selected, nothing is chosen.
        val selectedItem = (time.currentState() as HydrationState).items.firstOrNull { it.isSelected }
        if (selectedItem != null) {
            viewModel.selectDrink(selectedItem, info.units, viewModel.selection)
        }
    }
}
