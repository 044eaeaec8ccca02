package app.ui3

import android.content.SharedPreferences
import kotlinx.coroutines.sync.MutexImpl
import lq.e_2

class PrefFlowRegistry(
    val prefs: SharedPreferences,
) {
    val mutex: MutexImpl = e_2.a()
    val listeners = mutableListOf<PrefFlowData>()
    /**
     * One listener fans changes out to every matching entry in listeners.
     */
    val listener = PrefChangeListener(registry = this)
}
