/*
 * Turns preference changes into a flow: it attaches the change listener when the list is empty,
 * registers a channel under the key, emits the current value, then re-emits each value sent to
 * that channel. The finally block removes the channel and detaches the listener when none remain.
 */
package app.debugmenu.prefs

import android.content.SharedPreferences
import app.ui3.PrefFlowData
import app.ui3.PrefFlowRegistry
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.sync.withLock

/**
 * Emits the current value, then every value sent to the registered channel.
 * The change listener is detached once no registration is left.
 */
public suspend fun FlowCollector<Any?>.listenerFlowCollector(
    registry: PrefFlowRegistry,
    data: (SharedPreferences) -> Any,
    key: String,
) {
    val callbackFlow = Channel<Any?>()
    if (registry.listeners.isEmpty()) {
        registry.prefs.registerOnSharedPreferenceChangeListener(registry.listener)
    }
    registry.flowSource.withLock {
        registry.listeners.add(PrefFlowData(key, callbackFlow, data))
    }
    try {
        emit(data.invoke(registry.prefs))

        for (value in callbackFlow) {
            // Each value sent must be a Boolean, otherwise the cast throws ClassCastException; the
            // finally block still runs and cleans up the registration.
            emit(value as Boolean)
        }
    } finally {
        registry.flowSource.withLock {
            registry.listeners.removeIf { callbackFlow === it.callbackFlow }
        }

        if (registry.listeners.isEmpty()) {
            registry.prefs.unregisterOnSharedPreferenceChangeListener(registry.listener)
        }
    }
}
