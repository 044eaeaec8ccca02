/*
 * Turns the callback-based permission dialog into a suspending call. Each request gets its own
 * request code and result channel in pendingRequests. onPermissionsResult sends the granted names
 * into that channel, and requestPermissions then resumes. The lifecycle observer tracks the
 * resumed activity. When none is resumed, callers suspend until the next onResume hands one over
 * through activityChannel.
 */
package app.ui3

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.text.TextUtils
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.SendChannel
import java.lang.ref.WeakReference
import androidx.appcompat.app.AppCompatActivity
import app.ui.collectors.ActivityLifecycleObserver
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

/**
 * Requests Android runtime permissions on behalf of the current activity.
 * Call [bindActivity] for each activity so that the lifecycle observer follows it.
 */
class PermissionRequester(
    val context: Context,
) {
    var activityRef: WeakReference<AppCompatActivity>? = null
    /**
     * Entries exist only while requestPermissions waits for an answer, and its finally block
     * removes them.
     */
    val pendingRequests = LinkedHashMap<Int, SendChannel<List<String>>>()
    var nextRequestCode = 1111
    /**
     * A rendezvous channel: trySend in onResume delivers only to a coroutine already suspended in
     * receive, and otherwise the activity is dropped.
     */
    val activityChannel: Channel<Activity> = Channel()
    /**
     * onPause clears the reference, so calls made while paused wait for the next resume.
     */
    val lifecycleObserver = ActivityLifecycleObserver(
        onResume = { activityRef = WeakReference(it as AppCompatActivity); activityChannel.trySend(it) },
        onPause = { activityRef = null })

    fun bindActivity(activity: AppCompatActivity) {
        // Detaches the observer from the activity currently held, if any, before attaching it to
        // the new one.
        activityRef?.get()?.lifecycle?.removeObserver(lifecycleObserver)
        activity.lifecycle.addObserver(lifecycleObserver)
    }

    fun hasPermissions(vararg permissions: String): Boolean =
        permissions.all {
            ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED
        }

    fun onPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        // Pairs names with results by position and keeps the granted ones. For example, [CAMERA,
        // RECORD_AUDIO] with [GRANTED, DENIED] gives [CAMERA].
        val granted = permissions
            .zip(grantResults.toTypedArray())
            .filter { it.second == PackageManager.PERMISSION_GRANTED }
            .map { it.first }
        // Unknown codes are ignored, and delivery happens only if the matching request is already
        // suspended in receive.
        pendingRequests[requestCode]?.trySend(granted)
    }

    suspend fun requestPermissions(
        permissions: Array<String>,
        onRequest: (() -> Unit)?,
        onRespond: ((Boolean) -> Unit)?
    ): Boolean {
        if (hasPermissions(*permissions)) return true

        val requestCode = nextRequestCode++
        val result: Channel<List<String>> = Channel()
        pendingRequests[requestCode] = result

        onRequest?.invoke()
        // onRequest has already run, so it fires even if the activity arrives later.
        val activity = activityRef?.get() ?: activityChannel.receive()
        ActivityCompat.requestPermissions(activity, permissions, requestCode)

        try {
            // True only when the granted list equals the requested list in order and length. A
            // partial grant such as [CAMERA] for [CAMERA, RECORD_AUDIO] gives false, and so does
            // an empty result.
            val granted = result.receive() == permissions.toList()
            onRespond?.invoke(granted)
            return granted
        } finally {
            // Runs on success, exception or cancellation, so a late result for this code is then
            // ignored.
            pendingRequests.remove(requestCode)
        }
    }

    suspend fun shouldShowRationale(permission: String): Boolean {

        val activity = activityRef?.get() ?: activityChannel.receive()

        // Branches are tested in order. Below API 33 the notification permission always gives
        // false. S_V2 and later ask the activity, exactly S goes through ActivityCompat, and older
        // releases ask the activity again.
        return when {
            Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU &&
                TextUtils.equals(Manifest.permission.POST_NOTIFICATIONS, permission) -> {
                false
            }

            Build.VERSION.SDK_INT >= Build.VERSION_CODES.S_V2 -> {
                activity.shouldShowRequestPermissionRationale(permission)
            }

            Build.VERSION.SDK_INT == Build.VERSION_CODES.S -> {
                ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)
            }

            else -> {
                activity.shouldShowRequestPermissionRationale(permission)
            }
        }
    }
}
