/*
 * Drives the daily-tasks screen state through MVI actions. Construction dispatches Init, and Init
 * looks at DailyTasksMode. In OFF mode it marks the feature disabled. In SHOW mode it enables the
 * feature and streams non-null task lists from the repository's local source into state. Later
 * actions push edited task lists to the flow source, complete a clicked task through the
 * repository, or remap an incoming UI state.
 */
package tech.torravel.fastingapp.ui.dashboard

import base.BaseViewModel
import config.DailyTasksMode
import contract.DailyTaskAction
import contract.DailyTaskState
import coroutines.IoScope
import dailytasks.DailyTask
import feature.FeatureManager
import freemium.FreemiumFeature
import freemium.FreemiumManager
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.stateIn
import mapper.mapToUiState
import mvi.ActionScope
import mvi.ViewModelConfig
import mvi.launchAction
import progress.ObserveProgressUseCase
import remoteconfig.RcMainTimer
import repository.DailyTasksFlowSource
import repository.DailyTasksRepository
import sharing.SharingPolicy
import uistate.DailyTaskUiState
import usecase.ObserveUiStateUseCase

class DailyTaskViewModel(
    val tasksRepository: DailyTasksRepository,
    val ioScope: IoScope,
    val dailyTasksFlowSource: DailyTasksFlowSource,
    val dailyTasksState: DailyTasksMode,
    val featureManager: FeatureManager,
    val freemiumManager: FreemiumManager,
    val rcMainTimer: RcMainTimer,
    observeUiState: ObserveUiStateUseCase,
    observeProgress: ObserveProgressUseCase,
    config: ViewModelConfig,
) : BaseViewModel<DailyTaskState, DailyTaskAction>(DailyTaskState.INITIAL, config, 2) {

    var tasks: List<DailyTask> = emptyList()

    var states: Map<Any, Any> = emptyMap()

    val tasksStateFlow = observeProgress.execute()
        .stateIn(coroutineScope, SharingPolicy.DEFAULT, null)

    /**
     * This reads the StateFlow's value once, during construction, and does not keep the flow.
     * After that, uiState changes only through UiStateChanged.
     */
    var uiState: DailyTaskUiState? = observeUiState.execute(flowOf(Unit))
        .stateIn(coroutineScope, SharingPolicy.DEFAULT, null)
        .value as DailyTaskUiState?

    init {
        // Property initializers run in declaration order, so both flows above already exist when
        // Init is handled.
        dispatch(DailyTaskAction.Init)
    }

    fun checkFreemium(feature: FreemiumFeature, onGranted: () -> Unit) {
        // onGranted runs only when freemiumManager invokes the callback passed here.
        freemiumManager.check(feature) { onGranted() }
    }

    override fun handleAction(context: ActionScope<DailyTaskState, DailyTaskAction>) {
        when (val action = context.action) {
            // Any mode other than OFF or SHOW leaves the state untouched.
            DailyTaskAction.Init -> when (dailyTasksState) {
                DailyTasksMode.OFF -> context.emit { it.copy(isEnabled = false) }
                DailyTasksMode.SHOW -> {
                    context.emit { it.copy(isEnabled = true) }

                    val tasksFlow = tasksRepository.local.tasksFlow
                    // filterNotNull skips null emissions. Each list that gets through replaces
                    // state.tasks, so the latest repository list always wins.
                    collectFlow({ state, tasks -> state.copy(tasks = tasks) }, tasksFlow.filterNotNull())
                }
                else -> Unit
            }

            is DailyTaskAction.TasksChanged -> {
                val tasks = action.tasks
                launchAction(context) {
                    // The edited list goes to the flow source rather than into state. State
                    // changes only when the repository flow emits again.
                    dailyTasksFlowSource.update(tasks)
                }
            }

            is DailyTaskAction.TaskClicked -> {
                val taskId = action.taskId
                launchAction(context) {
                    // Completion is done by the repository. State is not changed here.
                    tasksRepository.completeTask(taskId)
                }
            }

            is DailyTaskAction.UiStateChanged -> {
                // This replaces the field with the mapped result of the incoming state. It does
                // not emit to the MVI state.
                uiState = mapToUiState(action.state)
            }

            else -> Unit
        }
    }
}
