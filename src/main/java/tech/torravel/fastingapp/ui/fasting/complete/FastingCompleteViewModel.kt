package tech.torravel.fastingapp.ui.fasting.complete

import androidx.lifecycle.SavedStateHandle
import dagger.hilt.android.lifecycle.HiltViewModel
import fastingdata.FastingDataSource
import app.fasting.usecase.DeleteFastingInteractors
import app.fasting.usecase.FastingPersister
import app.coroutines.GetFastingByIdUseCase
import app.coroutines.GetSelectedFastingPlanInteractor
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import app.notification.permission.NotificationPermissionManager
import viewmodel.BaseFastingCompleteViewModel

@HiltViewModel
class FastingCompleteViewModel @Inject constructor(
    stateHandle: SavedStateHandle,
    getFastingByIdInteractor: GetFastingByIdUseCase,
    getSelectedFastingPlanInteractor: GetSelectedFastingPlanInteractor,
    val persistFastingInteractor: FastingPersister,
    val deleteFastingInteractor: DeleteFastingInteractors,
    val notificationPermissionHandler: NotificationPermissionManager
) : BaseFastingCompleteViewModel(0) {

    lateinit var fastingDataSource: FastingDataSource

    /**
     * Lazy, so the args are decoded when init first reads fastingId.
     */
    val args: FastingCompleteFragmentArgs by lazy {
        FastingCompleteFragmentArgs.fromSavedStateHandle(stateHandle)
    }

    /**
     * Null until both loads succeed. The fragment filters the null out.
     */
    private val fastingState = MutableStateFlow<FastingCompleteState?>(null)
    val state: StateFlow<FastingCompleteState?> = fastingState.asStateFlow()

    /**
     * No replay or buffer, so an error emitted with no collector is lost.
     */
    private val errorEvents = MutableSharedFlow<Int>()
    val events: SharedFlow<Int> = errorEvents.asSharedFlow()

    init {
        // The fasting and the plan load in sequence, and state is set only after both calls
        // return.
        launchRequest {
            val fasting = getFastingByIdInteractor(args.fastingId)
            val fastingPlan = getSelectedFastingPlanInteractor()
            fastingState.value = FastingCompleteState(fasting = fasting, fastingPlan = fastingPlan)
        }
    }

}
