/*
 * Starts a Play in-app update and reports its outcome to analytics. requestUpdate attaches a
 * lifecycle observer that toggles the InstallStateListener registration, fetches AppUpdateInfo
 * and, on the main thread, launches the flow through the activity result launcher. A non-OK flow
 * result is tracked as a failure here, while download success and install failure reach
 * trackUpdateResult through InstallStateListener.
 */
package app.update

import android.app.Activity
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResult
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import analytics.AnalyticsTracker
import app.meal3.AppUpdateType
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateOptions
import app.extensions.sendProperties
import com.google.android.gms.tasks.TaskExecutors
import app.ui.collectors.ActivityLifecycleObserver

class AppUpdateLauncher(
    context: Activity,
    val appUpdateManager: AppUpdateManager,
    val analyticsTracker: AnalyticsTracker,
) {
    /**
     * Throws ClassCastException unless the Activity passed in is a ComponentActivity.
     */
    val activity: ComponentActivity = context as ComponentActivity
    var updateType: AppUpdateType = AppUpdateType.NONE
    val installStateListener = InstallStateListener(owner = this)
    val installStateCallback = ActivityLifecycleObserver(
        onResume = {
            appUpdateManager.registerListener(installStateListener)
        },
        onPause = {
            appUpdateManager.unregisterListener(installStateListener)
        })
    /**
     * Registered during construction, so AndroidX requires this object to be built before the
     * activity reaches STARTED. Only non-OK results are tracked here, because success is reported
     * from the DOWNLOADED install state.
     */
    val activityResultLauncher = activity.registerForActivityResult(
        ActivityResultContracts.StartIntentSenderForResult()
    ) { result: ActivityResult ->
        if (result.resultCode != Activity.RESULT_OK) trackUpdateResult(OperationResult.Failed)
    }

    private fun startUpdateFlow(info: AppUpdateInfo?, updateTypeCode: Int) {
        val requestOptions = AppUpdateOptions.defaultOptions(updateTypeCode)
        // The Play library launches the flow at most once for the same AppUpdateInfo.
        if (info != null) {
            appUpdateManager.startUpdateFlowForResult(info, activityResultLauncher, requestOptions)
        }
    }

    fun requestUpdate(updateType: AppUpdateType) {
        this.updateType = updateType
        // NONE still overwrites the stored type, but it attaches no observer and starts no update
        // check.
        if (updateType == AppUpdateType.NONE) return
        activity.lifecycle.addObserver(installStateCallback)

        val updateInfoTask = appUpdateManager.appUpdateInfo
        // Passes the Play type code taken from the parameter, not from the field. A null info
        // starts no flow.
        updateInfoTask.addOnSuccessListener(TaskExecutors.MAIN_THREAD) { info: AppUpdateInfo? ->
            startUpdateFlow(info, updateType.appUpdateType)
        }
        updateInfoTask.addOnFailureListener {}
    }

    fun trackUpdateResult(result: OperationResult) {
        analyticsTracker.sendProperties(
            "force_update__result",
            "status" to result.key
        )
    }
}
