package auth

import android.content.Context
import app.debug.DebugStatus
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map

/**
 * Debug-menu authorisation. The authenticator app's token answer
 * (AuthTokenResponseBroadcastReceiver) sets DebugStatus.debugFlow when the token matches; a
 * debuggable build also counts as authorised.
 */
object DebugAuthorization {

    /** Emits each time DebugStatus turns authorised. */
    val authorizationEvents: Flow<Unit> = DebugStatus.debugState.filter { it }.map { }

    fun isAuthorized(context: Context): Boolean = DebugStatus.isDebuggable(context)

    /** No user-management grant exists in this tree; the reset/register actions stay hidden. */
    fun canManageUsers(context: Context): Boolean = false
}
