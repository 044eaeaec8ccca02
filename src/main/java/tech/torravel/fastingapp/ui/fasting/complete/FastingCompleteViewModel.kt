/*
 * Holds the fast being completed and runs its load, save and delete work. On init a loader is
 * launched with the fetch use cases and this instance. Save, delete and type loading each launch a
 * lambda on viewModelScope that receives the whole view model, so the work is cancelled when the
 * view model is cleared. The fragment reads state to display the fast and events to close.
 */
package tech.torravel.fastingapp.ui.fasting.complete

import androidx.lifecycle.SavedStateHandle
import dagger.hilt.android.lifecycle.HiltViewModel
import androidx.lifecycle.ViewModel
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
import androidx.lifecycle.viewModelScope
import app.fasting.complete.CompleteStateCheckLambda
import app.fasting.complete.CompleteStateLaunchLambda
import app.fasting.complete.FastingCompleteLoader
import app.fasting.complete.FastingTypeLoadLambda
import fasting.Fasting
import fasting.FastingPlan
import kotlinx.coroutines.launch

@HiltViewModel
class FastingCompleteViewModel @Inject constructor(
    stateHandle: SavedStateHandle,
    getFastingByIdInteractor: GetFastingByIdUseCase,
    getSelectedFastingPlanInteractor: GetSelectedFastingPlanInteractor,
    val persistFastingInteractor: FastingPersister,
    val deleteFastingInteractor: DeleteFastingInteractors,
    val notificationPermissionHandler: NotificationPermissionManager
) : ViewModel() {

    /**
     * Stays null until assigned, so readers must handle a missing plan.
     */
    var plan: FastingPlan? = null

    /**
     * Lazy, so a missing fasting id fails only on first read, and the !! turns that into a
     * NullPointerException.
     */
    val lazyState: Lazy<String> = lazy {
        stateHandle.get<String>("arg_fasting_id")!!
    }

    /**
     * Starts as null and stays null until a fast is set.
     */
    val mutableState = MutableStateFlow<Fasting?>(null)
    val state: StateFlow<Fasting?> = mutableState.asStateFlow()

    /**
     * No replay or buffer, so a done event emitted with no collector is lost.
     */
    val mutableEvents = MutableSharedFlow<Unit>()
    val events: SharedFlow<Unit> = mutableEvents.asSharedFlow()

    /**
     * Runs once per view model instance, so a configuration change does not start a second load.
     */
    init {
        viewModelScope.launch {
            FastingCompleteLoader(getFastingByIdInteractor, this@FastingCompleteViewModel, getSelectedFastingPlanInteractor).invoke()
        }
    }

    // Save: writes the shown fast (its times and reaction) back, then the screen closes.
    fun setDone() {
        viewModelScope.launch(block = CompleteStateLaunchLambda(this))
    }

    // The delete warning was confirmed: the fast is deleted, then the screen closes.
    fun updateFastingState() {
        viewModelScope.launch(block = CompleteStateCheckLambda(this))
    }

    fun loadFastingType() {
        viewModelScope.launch(block = FastingTypeLoadLambda(this))
    }

}
