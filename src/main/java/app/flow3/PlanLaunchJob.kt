/*
 * When invoked, wraps the given scope and permission state in an UnfortunatelyReason with a null
 * third argument and passes it to ScopeUtils.launchMain.
 */
package app.flow3

import app.bindings.ReminderPermissionState
import app.bindings.UnfortunatelyReason
import app.layout2.FlowScope
import app.scope.ScopeUtils

class PlanLaunchJob(
    val permissionState: ReminderPermissionState,
) : suspend (FlowScope) -> Unit {
        override suspend fun invoke(scope: FlowScope) {
            ScopeUtils.launchMain(UnfortunatelyReason(scope, permissionState, null))
        }
    }
