package hydrationtasks

import app.fasting.events2.FastingEvent
import app.fasting.events2.HydrationState
import app.state4.ReducerBase
import hydration.model.Liquid
import hydration.model.LiquidRequest
import hydration.model.LiquidType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import tech.torravel.fastingapp.ui.hydration.HydrationViewModel
import kotlin.coroutines.Continuation

/**
 * Puts a liquid's (or liquid type's) selection into the hydration screen's state: the liquid and
 * type selected, their types and portions, and for each value of [flow] whether the
 * stop-fasting tip shows. [distinct] drops repeated values first.
 */
class HydrationSelectionTask(
    private val flow: Flow<Boolean>,
    private val distinct: Boolean,
    completion: Continuation<*>?,
    private val reducer: ReducerBase<HydrationState, FastingEvent>,
    private val viewModel: HydrationViewModel,
    private val liquidTypeList: List<LiquidType>,
    private val portionList: List<LiquidRequest>,
    private val liquid: Liquid?,
    private val liquidType: LiquidType?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        (if (distinct) flow.distinctUntilChanged() else flow).collect { showTip ->
            reducer.updateState {
                viewModel.computeState(
                    copy(
                        liquidsList = liquidsList.map { it.copy(selected = it.id == liquid?.id) },
                        liquidTypeList = this@HydrationSelectionTask.liquidTypeList.map { it.copy(isSelected = it.id == liquidType?.id) },
                        portionList = this@HydrationSelectionTask.portionList,
                        needToShowStopFastingTip = showTip,
                    )
                )
            }
        }
    }
}
