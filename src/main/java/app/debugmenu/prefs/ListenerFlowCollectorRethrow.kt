/*
 * Same flow as listenerFlowCollector, except that the registry's mutex guards the list and entries
 * are matched by their channel field. Cancelling collection ends the loop and the finally block
 * removes this registration.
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
public suspend fun FlowCollector<Any?>.listenerFlowCollectorRethrow(
    registry: PrefFlowRegistry,
    data: (SharedPreferences) -> Any,
    key: String,
) {
    val callbackFlow = Channel<Any?>()
    if (registry.listeners.isEmpty()) {
        registry.prefs.registerOnSharedPreferenceChangeListener(registry.listener)
    }
    registry.mutex.withLock {
        registry.listeners.add(PrefFlowData(key, callbackFlow, data))
    }
    try {
        emit(data.invoke(registry.prefs))

        for (value in callbackFlow) {
            emit(value as Boolean)
        }
    } finally {
        registry.mutex.withLock {
            // Identity comparison removes only this collector's entry, so other collectors on the
            // same key stay registered.
            registry.listeners.removeIf { callbackFlow === it.channel }
        }

        if (registry.listeners.isEmpty()) {
            registry.prefs.unregisterOnSharedPreferenceChangeListener(registry.listener)
        }
    }
}
