package app.permissions

import android.Manifest
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import app.ui3.PermissionRequester
import kotlinx.coroutines.launch

/**
 * Asks for the step counter's activity-recognition permission and calls [onResult] with the answer
 * (at once with true when it is already granted).
 */
fun FragmentActivity.startStepsPermission(permissionsManager: PermissionRequester, onResult: (Boolean) -> Unit) {
    lifecycleScope.launch {
        val granted = permissionsManager.requestPermissions(arrayOf(Manifest.permission.ACTIVITY_RECOGNITION), null, null)
        onResult(granted)
    }
}
