package channels

import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * Sends [text] to [events], suspending until every collector has taken it.
 */
suspend fun emitText(events: MutableSharedFlow<String>, text: String) {
    events.emit(text)
}
