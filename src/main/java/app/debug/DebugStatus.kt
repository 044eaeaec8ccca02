/*
 * Reports debug mode as on when the app's manifest marks it debuggable, or when the shared runtime
 * flag in debugFlow has been set true.
 */
package app.debug

import android.content.Context
import android.content.pm.ApplicationInfo
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

object DebugStatus {

    val debugFlow = MutableStateFlow(false)

    val debugState = debugFlow.asStateFlow()

    fun isDebuggable(context: Context): Boolean {
        val isAppDebuggable = (context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0
        // A debuggable build always returns true, whatever the flag holds.
        return isAppDebuggable || debugState.value
    }
}
