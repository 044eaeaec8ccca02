/*
 * Keeps an atomic current-event slot and a hook for lazily built log messages.
 */
package app.state4

import java.util.concurrent.atomic.AtomicReference

class EventLogger {

    private val currentEvent = AtomicReference<UiEvent?>(null)

    fun log(src: ViewModelHelper<*, *, *>, msg: () -> Any?) {

    }
}
