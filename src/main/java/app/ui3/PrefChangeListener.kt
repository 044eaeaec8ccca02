/*
 * On each preference change, scans the registry's listeners and sends every entry whose key
 * matches the getter's fresh value.
 */
package app.ui3

import android.content.SharedPreferences

class PrefChangeListener(
    val registry: PrefFlowRegistry
) : SharedPreferences.OnSharedPreferenceChangeListener {

    override fun onSharedPreferenceChanged(prefs: SharedPreferences, key: String?) {
        val me = registry
        // Any exception from a getter stops the scan silently.
        runCatching {
            var index = 0
            while (index < me.listeners.size) {
                val data = me.listeners[index]
                val dataKey = data.key
                val channel = data.channel
                val getter = data.getter

                // A null key never matches, because entry keys are non-null.
                if (dataKey == key) {
                    channel.trySend(getter(me.prefs))
                }
                index++
            }
        }
    }
}
