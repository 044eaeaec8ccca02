package app.permissions.callbacks

import app.dashboard.DashboardFragment
import app.dashboard2.OnPedometerStarted

/**
 * The answer to a permission request of a screen; [kind] selects the screen. Kind 10 (the
 * dashboard's steps permission) starts the step counter once the permission is granted.
 */
class PermissionResultCallback(private val kind: Int, private val receiver: Any) : (Boolean) -> Unit {
    override fun invoke(granted: Boolean) {
        when (kind) {
            else -> if (granted) (receiver as DashboardFragment).getStepsCounterViewModel().sendEvent(OnPedometerStarted.instance)
        }
    }
}
