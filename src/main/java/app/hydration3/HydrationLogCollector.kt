package app.hydration3

import java.time.LocalDateTime
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.FlowCollector
import app.fasting.events2.FastingEvent
import app.fasting.events2.HydrationScreenConfig
import app.fasting.events2.HydrationState
import app.state4.ReducerBase
import tech.torravel.fastingapp.ui.hydration.HydrationViewModel

/**
 * Sets the hydration screen up for each screen config: the entry being edited (null for a new
 * drink), its time (or [value]) and the units; the liquids with the edited entry's liquid (or the
 * first) selected, whose types and portions are then loaded.
 */
class HydrationLogCollector(
    private val viewModel: HydrationViewModel,
    private val time: ReducerBase<HydrationState, FastingEvent>,
    private val value: LocalDateTime
) : FlowCollector<HydrationScreenConfig> {
    override suspend fun emit(info: HydrationScreenConfig) {
        // A cancelled collection stops here before it changes the selection or the state.
        currentCoroutineContext().ensureActive()
        val entry = info.hydrationInfo
        // The entry is stored first, as computeState and the liquid-type selection read it back.
        viewModel.hydrationInfo = entry
        val list = viewModel.getAllLiquidsInteractor()
        val items = list.firstOrNull { it.kind == entry?.liquidCategory } ?: list.firstOrNull()
        val dateTime = entry?.let { LocalDateTime.of(it.date, it.time) } ?: value
        time.updateState {
            viewModel.computeState(
                copy(
                    liquidsList = list.map { it.copy(selected = it == items) },
                    selectedDateTime = dateTime.withSecond(0).withNano(0),
                    editMode = entry != null,
                    units = info.units,
                )
            )
        }
        // With no liquid, nothing is chosen.
        if (items != null) {
            viewModel.loadLiquidTypes(items, info.units, entry)
        }
    }
}
