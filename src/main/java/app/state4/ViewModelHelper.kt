package app.state4

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import errors.AppError
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlin.coroutines.Continuation

/**
 * MVI base of the screens: holds the screen state, hands every event to [handleEvent] in a
 * [ReducerBase] scope, and sends one-shot effects to the screen through [events].
 */
abstract class ViewModelHelper<S : UiState, E : UiEvent, F : Effect>(
    initialState: S,
    val dispatcher: CoroutineDispatcher = Dispatchers.Default,
    val logger: EventLogger? = null
) : ViewModel() {

    constructor(initialState: S, config: ViewModelConfig) : this(initialState, config.dispatcher, config.logger)

    val realState = MutableStateFlow(initialState)

    val state: StateFlow<S> = realState.asStateFlow()

    val actions = MutableSharedFlow<F>()

    val events: Flow<F> = actions.asSharedFlow()

    abstract fun ReducerBase<S, E>.handleEvent()

    open fun ReducerBase<S, E>.handleError(appError: AppError) {
    }

    open fun ReducerBase<S, E>.setLoading(isLoading: Boolean) {
    }

    fun sendEvent(event: E) {
        ReducerBase(this, event, realState).handleEvent()
    }

    fun sendEffect(effect: F, latest: Boolean = false) {
        viewModelScope.launch {
            CollectCoroutine(latest, this@ViewModelHelper, effect)(this)
        }
    }

    fun ReducerBase<S, E>.launch(
        showLoading: Boolean = false,
        onError: (suspend ReducerBase<S, E>.(Exception) -> Boolean)? = null,
        block: suspend ReducerBase<S, E>.(CoroutineScope) -> Unit
    ): Job {
        val reducer = this
        return viewModelScope.launch(dispatcher) {
            ScopeLaunchCoroutine(showLoading, this@ViewModelHelper, reducer, block, onError)(this)
        }
    }

    /**
     * Collects [flow] in the view model's scope and sends each value, mapped by [mapper], as an
     * event.
     */
    fun <T> ReducerBase<S, E>.collectIntents(mapper: (T) -> E, flow: Flow<T>): Job =
        viewModelScope.launch(dispatcher) {
            flow.collect { sendEvent(mapper(it)) }
        }

    /**
     * Collects [flow] in the view model's scope and sends, as an event, what the suspending
     * [mapper] (an R8 suspend lambda of the screen) makes of each value.
     */
    @Suppress("UNCHECKED_CAST")
    fun <T> collectFlow(mapper: Function2<T, Continuation<E>, Any?>, flow: Flow<T>): Job =
        viewModelScope.launch(dispatcher) {
            flow.collect { sendEvent((mapper as suspend (T) -> E)(it)) }
        }

    companion object {
        suspend fun <S : UiState, E : UiEvent> runEffect(
            context: ViewModelHelper<S, E, *>,
            reducer: ReducerBase<S, E>,
            onStart: (suspend (ReducerBase<S, E>, Boolean) -> Unit)?,
            onRun: suspend (ReducerBase<S, E>, CoroutineScope) -> Unit,
            onError: (suspend (ReducerBase<S, E>, Exception) -> Boolean)?
        ) = coroutineScope {
            EffectHandlerCoroutine(context, reducer, onStart, onRun, onError)(this)
        }
    }
}
