package tech.torravel.fastingapp.ui.dashboard

import app.state4.ViewModelHelper
import config.DailyTasksMode
import contract.DailyTaskAction
import contract.DailyTaskState
import kotlinx.coroutines.CoroutineScope
import dailytasks.DailyTask
import feature.FeatureManager
import app.analytics5.AnalyticsEvent2
import app.analytics5.ZenletoUnlockGate
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.stateIn
import mapper.mapToUiState
import app.state4.ReducerBase
import app.state4.ViewModelConfig
import progress.ObserveProgressUseCase
import remoteconfig.RcMainTimer
import repository.DailyTasksFlowSource
import repository.DailyTasksRepository
import sharing.SharingPolicy
import uistate.DailyTaskUiState
import usecase.ObserveUiStateUseCase

class DailyTaskViewModel(
    val tasksRepository: DailyTasksRepository,
    val ioScope: CoroutineScope,
    val dailyTasksFlowSource: DailyTasksFlowSource,
    val dailyTasksState: DailyTasksMode,
    val featureManager: FeatureManager,
    val freemiumManager: ZenletoUnlockGate,
    val rcMainTimer: RcMainTimer,
    observeUiState: ObserveUiStateUseCase,
    observeProgress: ObserveProgressUseCase,
    config: ViewModelConfig,
) : ViewModelHelper<DailyTaskState, DailyTaskAction>(DailyTaskState.INITIAL, config, 2) {

    var tasks: List<DailyTask> = emptyList()

    var states: Map<Any, Any> = emptyMap()

    val tasksStateFlow = observeProgress.execute()
        .stateIn(coroutineScope, SharingPolicy.DEFAULT, null)

    /**
     * The value is read once at construction; later updates arrive only through UiStateChanged.
     */
    var uiState: DailyTaskUiState? = observeUiState.execute(flowOf(Unit))
        .stateIn(coroutineScope, SharingPolicy.DEFAULT, null)
        .value as DailyTaskUiState?

    init {
        // Runs after the property initializers above, because Kotlin runs initializers and init
        // blocks in declaration order.
        sendEvent(DailyTaskAction.Init)
    }

    fun checkFreemium(feature: AnalyticsEvent2, onGranted: () -> Unit) {
        freemiumManager.check(feature) { onGranted() }
    }

    override fun ReducerBase<DailyTaskState, DailyTaskAction>.handleEvent() {
        val context = this
        when (val action = context.event) {
            // Any other mode emits nothing, so isEnabled keeps its value from
            // DailyTaskState.INITIAL.
            DailyTaskAction.Init -> when (dailyTasksState) {
                DailyTasksMode.OFF -> context.dispatch { it.copy(isEnabled = false) }
                DailyTasksMode.SHOW -> {
                    // Enabled is emitted before collection starts, so it is set before any tasks
                    // arrive.
                    context.dispatch { it.copy(isEnabled = true) }

                    val tasksFlow = tasksRepository.local.tasksFlow
                    // Null emissions are dropped, so state.tasks is never set to null; each
                    // emission replaces the whole list.
                    collectFlow({ state, tasks -> state.copy(tasks = tasks) }, tasksFlow.filterNotNull())
                }
                else -> Unit
            }

            is DailyTaskAction.TasksChanged -> {
                // Captured before launching, so the coroutine uses this action's list.
                val tasks = action.tasks
                context.launch {
                    dailyTasksFlowSource.update(tasks)
                }
            }

            is DailyTaskAction.TaskClicked -> {
                val taskId = action.taskId
                context.launch {
                    // Runs in a launched coroutine; handleAction returns before completion
                    // finishes.
                    tasksRepository.completeTask(taskId)
                }
            }

            is DailyTaskAction.UiStateChanged -> {
                uiState = mapToUiState(action.state)
            }

            else -> Unit
        }
    }
}
