/*
 * Runs a preference-watching loop for one flow collector: it joins the registry's listener list,
 * emits block's reading of the preferences, then forwards each set of changed keys sent on its own
 * channel. The listener list is only changed while flowSource is locked.
 */
package app.prefs2

import android.content.SharedPreferences
import app.ui3.PrefFlowData
import app.ui3.PrefFlowRegistry
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.FlowCollector

class FeatureListenerCoroutine<T>(
    private val store: PrefFlowRegistry, private val block: (SharedPreferences) -> T,
    private val key: String,
) {
    suspend operator fun invoke(flowCollector: FlowCollector<T>) {
        val channel = Channel<Set<String>>()

        this.store.flowSource.lock()
        try {
            // Only the first entry registers the shared change listener, so later collectors do
            // not attach it again.
            if (this.store.listeners.isEmpty()) {
                this.store.prefs.registerOnSharedPreferenceChangeListener(this.store.listener)
            }
            this.store.listeners += PrefFlowData(this.key, channel, this.block)
        } finally {
            this.store.flowSource.unlock()
        }

        try {
            flowCollector.emit(this.block(this.store.prefs))
            // Forward every set of changed keys delivered by the preference listener.
            for (changedKeys in channel) {
                @Suppress("UNCHECKED_CAST")
                flowCollector.emit(changedKeys as T)
            }
        } finally {
            this.store.flowSource.lock()
            try {
                // This finally block also runs on cancellation. Entries are matched by their own
                // channel, so other collectors keep theirs, and the last one out detaches the
                // listener.
                this.store.listeners.removeIf { it.channel == channel }
                if (this.store.listeners.isEmpty()) {
                    this.store.prefs.unregisterOnSharedPreferenceChangeListener(this.store.listener)
                }
            } finally {
                this.store.flowSource.unlock()
            }
        }
    }
}
