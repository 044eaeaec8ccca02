package app.debugmenu.prefs

import android.content.SharedPreferences
import app.ui3.PrefFlowData
import app.ui3.PrefFlowRegistry
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.FlowCollector

/**
 * Preference listener for the preference named [keyName].
 * Emits the current mapped value, then every value sent to its channel.
 */
class PreferenceKeyCollector(
    private val registry: PrefFlowRegistry,
    private val mapper: (SharedPreferences) -> Any?,
    private val keyName: String
) {
    /**
     * Emits the current value and then the changes delivered by the registry.
     */
    suspend fun collect(
        flowCollector: FlowCollector<Any?>
    ) {
        // Create channel for change events and add to registry's listener set
        val channel = Channel<Any?>()
        val lock = registry.mutex
        // The lock covers only the registration and the add and is released before emitting, so a
        // slow downstream collector never holds it.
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
        // The entry is added before the initial read, so a change made after that read can still
        // reach this channel.
        try {
            // Emit initial value from SharedPreferences
            flowCollector.emit(mapper(registry.prefs))
            // Forward changes to downstream collector
            channel.iterator().let { iterator ->
                while (iterator.hasNext()) {
                    // The loop ends only when the channel is closed. Cancellation exits through
                    // the finally block below.
                    flowCollector.emit(iterator.next())
                }
            }
        } finally {
            // Cleanup: remove this listener when collection completes
            lock.lock(null)
            try {
                // Kind 0 matches the same as any other kind, and every entry holding this channel
                // is removed.
                registry.listeners.removeIf(ChannelMatcher(channel, 0))
                // Unregister when no more listeners
                if (registry.listeners.isEmpty()) {
                    // Unregistered only after the last entry is gone, so other collectors keep
                    // receiving changes.
                    registry.prefs.unregisterOnSharedPreferenceChangeListener(registry.listener)
                }
            } finally {
                lock.unlock(null)
            }
        }
    }
}
