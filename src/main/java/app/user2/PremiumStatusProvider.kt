/*
 * Publishes whether the user counts as paid. It merges backend features with a force-paid switch
 * that only debuggable builds honour. Either source being true makes the result true.
 */
package app.user2

import android.content.SharedPreferences
import app.debug.DebugStatus
import app.debugmenu.prefs.DebugPreferences
import app.subscription.sync.DebugFeatureProvider
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map

class PremiumStatusProvider(
    private val debugPrefsManager: DebugPreferences,
    private val getUserFeaturesInteractor: DebugFeatureProvider
) {
    fun observeIsPaid(): Flow<Boolean> {
        // A null feature list maps to null and an empty one to false. Neither counts as paid in
        // the combine step.
        val isPaidFlowBackend : Flow<Boolean?> = getUserFeaturesInteractor.observeFeatures().map { it?.isNotEmpty() }

        // On non-debuggable builds the override is a single false, so only the backend decides.
        val debugIsPaidFlow = if (DebugStatus.isDebuggable(debugPrefsManager.context)) {
            val readForcePaid = { debugPrefsManager.prefs.getBoolean("is_force_paid", false) }
            // Emits the current value and every later change of the debug preference
            callbackFlow {
                val listener = SharedPreferences.OnSharedPreferenceChangeListener { _, changedKey ->
                    if (changedKey == "is_force_paid") trySend(readForcePaid())
                }
                debugPrefsManager.prefs.registerOnSharedPreferenceChangeListener(listener)
                // The listener is registered before the first value is sent, so no change is
                // missed.
                send(readForcePaid())
                // The listener stays registered until the collector cancels.
                awaitClose { debugPrefsManager.prefs.unregisterOnSharedPreferenceChangeListener(listener) }
            }.distinctUntilChanged()
        } else {
            flowOf(false)
        }

        // Combine emits only after both flows have produced a value, then again on each change of
        // either.
        return combine(
            isPaidFlowBackend,
            debugIsPaidFlow
        ) { isPaidBackend, isPaidDebug ->
            isPaidDebug || isPaidBackend == true
        }
    }

}
