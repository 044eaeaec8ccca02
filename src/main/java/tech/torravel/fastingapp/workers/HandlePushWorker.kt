package tech.torravel.fastingapp.workers

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters

class HandlePushWorker(
    appContext: Context,
    params: WorkerParameters,
) : CoroutineWorker(appContext, params) {

    override suspend fun doWork(): Result {
        // STAND-IN: nothing in the tree turns the FCM data into a push payload (no code names its
        // keys or builds pelveno.push.Pelveno / PushData) or posts a remote-push notification, so
        // the push is dropped here until that code is found.
        return Result.success()
    }
}
