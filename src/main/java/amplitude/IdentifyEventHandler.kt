/*
 * Acts as a callable event handler: anything that is not an IdentifyEvent is ignored, and identify
 * events start their setup asynchronously.
 */
package amplitude

import eventhandlers.IdentifyEventCasted
import events.Event
import events.IdentifyEvent
import kotlinx.coroutines.launch

object IdentifyEventHandler : (Event) -> Unit {
    override fun invoke(value: Event) {
        (value as? IdentifyEvent)?.also {
            val casted = it as IdentifyEventCasted
            // invoke returns at once, and setup runs later.
            casted.client().scope.launch(casted.client().dispatcher) {
                casted.setup(casted.client())
            }
        }
    }
}
