package app.ui3

import android.content.SharedPreferences
import app.serialization.u_2

/**
 * Ties a preference key to the channel that receives the getter's value on each change.
 */
data class PrefFlowData(
    val key: String,
    val channel: u_2<Any?>,
    val getter: (SharedPreferences) -> Any?
)
