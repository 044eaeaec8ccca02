package app.debugmenu.prefs

import android.content.SharedPreferences
import app.ui3.PrefFlowData
import app.ui3.PrefFlowRegistry
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.FlowCollector

/**
 * Typed preference value flow for the preference named [keyName].
 * Emits the current mapped value, then every value sent to its channel.
 */
class PreferenceValueCollector<T>(
    private val registry: PrefFlowRegistry,
    private val mapper: (SharedPreferences) -> T,
    private val keyName: String
) {
    /**
     * Emits the current value and then the changes delivered by the registry.
     */
    suspend fun collect(
        flowCollector: FlowCollector<T>
    ) {
        // Create channel for change events and add to registry's listener set
        val channel = Channel<T>()
        val lock = registry.flowSource
        // The lock covers only the registration and the add and is released before emitting, so
        // downstream work never runs while holding it.
        lock.lock(null)
        try {
            // The first entry registers the shared change listener
            if (registry.listeners.isEmpty()) {
                registry.prefs.registerOnSharedPreferenceChangeListener(registry.listener)
            }
            registry.listeners.add(PrefFlowData(keyName, channel, mapper))
        } finally {
            lock.unlock(null)
        }
        // Registering before the initial read lets a change made after that read still arrive
        // through the channel.
        try {
            // Emit initial value from SharedPreferences
            flowCollector.emit(mapper(registry.prefs))
            // Forward changes to downstream collector
            channel.iterator().let { iterator ->
                while (iterator.hasNext()) {
                    // Runs until the channel is closed. On cancellation or a downstream failure,
                    // the finally block still removes the entry.
                    flowCollector.emit(iterator.next())
                }
            }
        } finally {
            // Cleanup: remove listener when collection completes
            lock.lock(null)
            try {
                // Kind 2 matches the same as kind 0, and every entry holding this channel is
                // removed.
                registry.listeners.removeIf(ChannelMatcher(channel, 2))
                // Unregister when no more listeners
                if (registry.listeners.isEmpty()) {
                    // The shared listener stays registered while any other collector's entry remains.
                    registry.prefs.unregisterOnSharedPreferenceChangeListener(registry.listener)
                }
            } finally {
                lock.unlock(null)
            }
        }
    }
}
