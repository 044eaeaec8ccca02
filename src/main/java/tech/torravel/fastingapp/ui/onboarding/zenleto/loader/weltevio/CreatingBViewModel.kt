package tech.torravel.fastingapp.ui.onboarding.zenleto.loader.weltevio

import androidx.lifecycle.SavedStateHandle

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow

import model.LoaderConfig
import model.LoaderDuration
import model.TestaniaScreen

import steps.CreatingStep

import viewmodel.BaseViewModel

class CreatingBViewModel(
    savedState: SavedStateHandle,
) : BaseViewModel() {

    var updateTimerJob: Job? = null

    var animateProgressOnStep = false

    var animateProgressOnLastStep = false

    val origin: Boolean

    val state: StateFlow<List<CreatingStep>>

    val saveConfigState: StateFlow<Boolean>

    private val _showInAppReviewEvent: MutableStateFlow<Boolean>
    val showInAppReviewEvent: StateFlow<Boolean>

    private val _progress: MutableStateFlow<Int>
    val progress: StateFlow<Int>

    private val _showSubscriptionEvent: MutableSharedFlow<Unit>
    val showSubscriptionEvent: SharedFlow<Unit>

    val saveConfigData: StateFlow<LoaderDuration>

    val progressJob: Job

    init {
        // Screen arguments may be absent; defaults apply then
        val screen = savedState.get<Any>("arg_screen") as? TestaniaScreen
        // A null screen gives a null config; a first value of another type throws
        // ClassCastException.
        val config = screen?.first as LoaderConfig?
        origin = config?.origin ?: false

        // One step per CreatingStep constant, in declaration order.
        state = MutableStateFlow(CreatingStep.values().toList()).asStateFlow()

        // No mutable reference is kept, so this stays equal to origin.
        saveConfigState = MutableStateFlow(origin).asStateFlow()

        _showInAppReviewEvent = MutableStateFlow(false)
        showInAppReviewEvent = _showInAppReviewEvent.asStateFlow()

        _progress = MutableStateFlow(0)
        progress = _progress.asStateFlow()

        _showSubscriptionEvent = MutableSharedFlow()
        showSubscriptionEvent = _showSubscriptionEvent.asSharedFlow()

        // SHORT when no config is supplied.
        saveConfigData = MutableStateFlow(config?.duration ?: LoaderDuration.SHORT).asStateFlow()

        // Progress runs 1..N. With 4 steps it ends at 4, then one subscription event is emitted.
        progressJob = launch {
            state.value.forEachIndexed { index, _ ->
                _progress.value = index + 1
            }
            _showSubscriptionEvent.emit(Unit)
        }
    }
}
