/*
 * Pairs a preference key with the channel that receives values from its getter.
 */
package app.ui3

import android.content.SharedPreferences
import kotlinx.coroutines.channels.SendChannel

data class PrefFlowData(
    val key: String,
    val channel: SendChannel<Any?>,
    val getter: (SharedPreferences) -> Any?
)
