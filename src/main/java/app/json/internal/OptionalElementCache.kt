/*
 * Holds an ElementPresenceTracker for one descriptor, built with a kind-0 pending function
 * reference bound to this cache, plus a mutable isOptional flag.
 */
package app.json.internal

import kotlinx.serialization.descriptors.SerialDescriptor
import marker.ElementPresenceTracker

internal class OptionalElementCache(descriptor: SerialDescriptor) {
    val optionalCache: ElementPresenceTracker = ElementPresenceTracker(
        descriptor,
        FunctionReferenceAdapterPending(
            kind = 0,
            delegate = this,
        ),
    )

    var isOptional = false
}
