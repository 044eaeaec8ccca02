package app.prefs3

import android.content.SharedPreferences
import app.ui.collectors.SubscriptionMatcher
import app.ui3.PrefFlowData
import app.ui3.PrefFlowRegistry
import java.time.LocalDateTime
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.sync.withLock

suspend fun FlowCollector<Any?>.watchStartTime(
    store: PrefFlowRegistry,
    channelProducer: (SharedPreferences) -> Any?,
    preferenceKey: String,
) {
    // A rendezvous channel, so each sent time waits until this collector takes it.
    val channel = Channel<Any?>()
    // The listener is registered by the first subscriber only.
    if (store.listeners.isEmpty()) {
        store.prefs.registerOnSharedPreferenceChangeListener(store.listener)
    }
    store.mutex.withLock {
        // Added before the initial read, so a change made while that value is read still arrives
        // through the channel.
        store.listeners.add(PrefFlowData(preferenceKey, channel, channelProducer))
    }

    try {
        // The first value emitted is the one read from the prefs.
        emit(channelProducer(store.prefs))

        // Then every value received from the channel is emitted.
        for (time in channel) {
            // Runs until the channel is closed or the collector is cancelled.
            emit(time)
        }
    } finally {
        // When the flow is cancelled or fails, the subscription is removed and the listener
        // is unregistered once no subscriptions are left.
        store.mutex.withLock {
            store.listeners.removeIf(FunctionPredicate(0, SubscriptionMatcher(channel, 1)))
        }
        if (store.listeners.isEmpty()) {
            store.prefs.unregisterOnSharedPreferenceChangeListener(store.listener)
        }
    }
}
