/*
 * Builds a cold flow of the fasting start time stored under "pref_start_time", parsed to
 * LocalDateTime or null when the key is absent.
 */
package app.prefs3

import android.content.Context
import android.content.SharedPreferences
import app.ui3.PrefFlowRegistry
import java.time.LocalDateTime
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.flow.flow

/**
 * Exposes a flow of the fasting start time kept in the "prefs_calories_fasting" preferences.
 */
class FastingStartTimeStore(context: Context) {
    val prefs: SharedPreferences = context.getSharedPreferences("prefs_calories_fasting", Context.MODE_PRIVATE)
    val store by lazy { PrefFlowRegistry(prefs) }
    /**
     * Reading store here forces the lazy registry during construction, so prefs must stay declared
     * above it.
     */
    val startTimeFlow = store.let { registry ->
        val readStartTime: (SharedPreferences) -> Any? = { preferences ->
            preferences.getString("pref_start_time", null)?.let { LocalDateTime.parse(it) }
        }
        flow<Any?> { watchStartTime(registry, readStartTime, "pref_start_time") }.conflate()
    }
}
