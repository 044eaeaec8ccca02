/*
 * Holds the preferences, the key subscriptions and the change listener that scans them.
 */
package app.ui3

import android.content.SharedPreferences
import kotlinx.coroutines.sync.Mutex

class PrefFlowRegistry(
    val prefs: SharedPreferences,
) {
    val mutex: Mutex = Mutex()
    val listeners = mutableListOf<PrefFlowData>()
    val listener = PrefChangeListener(registry = this)
}
