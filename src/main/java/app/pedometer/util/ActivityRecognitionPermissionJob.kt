/*
 * Makes sure the activity-recognition permission is held before the pedometer service runs. If it
 * is already held, the service starts and onGranted runs at once. Otherwise the code suspends on a
 * permission request, then restarts the service on a grant or may show PedometerPermissionDialog
 * on a denial.
 */
package app.pedometer.util

import android.Manifest
import android.content.Intent
import androidx.fragment.app.FragmentActivity
import app.pedometer.jobs.PedometerPermissionDialog
import app.ui3.PermissionRequester
import extensions.startPedometerService
import tech.torravel.fastingapp.ui.pedometer.PedometerService

class ActivityRecognitionPermissionJob(
    private val permissionRequester: PermissionRequester,
    private val onGranted: (() -> Unit)?,
    private val activity: FragmentActivity
) {

    suspend fun invoke() {
        if (permissionRequester.hasPermissions(*arrayOf(Manifest.permission.ACTIVITY_RECOGNITION))) {
            activity.startPedometerService()
            onGranted?.invoke()
            return
        }

        // Request permission (suspend function)
        val isGranted = permissionRequester.requestPermissions(
            arrayOf(Manifest.permission.ACTIVITY_RECOGNITION),
            null,
            null
        )

        if (isGranted) {
            // Permission granted -> restart service
            val intent = Intent(activity, PedometerService::class.java)
            // Stopping first makes the following start launch the service anew even if an instance
            // is already running.
            activity.stopService(intent)

            activity.startPedometerService()
            onGranted?.invoke()
        } else {
            val shouldShowRequestPermissionRationale = (activity).shouldShowRequestPermissionRationale(
                Manifest.permission.ACTIVITY_RECOGNITION
            )
            // After a denial, a false rationale flag normally means the system will not show its
            // own prompt again, so only then is the app's dialog shown.
            if (!shouldShowRequestPermissionRationale) {
                // No rationale to show, so show the PedometerPermissionDialog
                PedometerPermissionDialog().show(activity.supportFragmentManager, "PedometerPermissionDialog")
            }
        }
    }
}
