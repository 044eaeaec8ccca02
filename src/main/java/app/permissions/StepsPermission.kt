package app.permissions

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import app.pedometer.util.ActivityRecognitionPermissionJob
import app.ui3.PermissionRequester
import kotlinx.coroutines.launch

/**
 * Runs the step counter's activity-recognition permission job (ActivityRecognitionPermissionJob: ask, start the
 * pedometer service, or show PedometerPermissionDialog once Android no longer asks) and calls [onResult] with true once
 * the permission is held; a denial does not call it.
 */
fun FragmentActivity.startStepsPermission(permissionsManager: PermissionRequester, onResult: (Boolean) -> Unit) {
    lifecycleScope.launch {
        ActivityRecognitionPermissionJob(permissionsManager, { onResult(true) }, this@startStepsPermission).invoke()
    }
}
