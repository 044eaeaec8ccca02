package mvi

import app.state4.ReducerBase
import app.state4.UiEvent
import app.state4.UiState

/** Runs [block] in the reducer's view model (its launch), so the block's state updates go through the reducer. */
fun <S : UiState, E : UiEvent> launchInReducer(reducer: ReducerBase<S, E>, block: suspend ReducerBase<S, E>.() -> Unit) =
    with(reducer.store) { reducer.launch { block() } }
