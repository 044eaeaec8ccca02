package events

import kotlinx.coroutines.flow.MutableSharedFlow

/** Emits [value] to [flow], suspending until every subscriber has received it. */
suspend fun <T> emitEvent(flow: MutableSharedFlow<T>, value: T) {
    flow.emit(value)
}
