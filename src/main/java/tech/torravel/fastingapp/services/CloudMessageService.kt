/*
 * Receives push messages and token refreshes. Each message's data map is copied into WorkManager
 * input data and handed to a one-time HandlePushWorker. A new token is passed to PushTokenSender
 * inside a coroutine.
 */
package tech.torravel.fastingapp.services

import android.util.Log
import androidx.work.Data
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import app.messaging.MessagingServiceBase
import app.messaging.PushTokenSender
import app.coroutine5.PushTokenUploader
import com.google.firebase.messaging.RemoteMessage
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import tech.torravel.fastingapp.workers.HandlePushWorker

class CloudMessageService : MessagingServiceBase() {

    @Inject
    lateinit var workManager: WorkManager

    @Inject
    lateinit var pushHandler: PushTokenUploader

    private val logTag: String = "CloudMessageService"

    /**
     * SupervisorJob keeps one failed launch from cancelling the scope, so later token refreshes
     * can still launch. Dispatchers.Main runs these launches on the main thread.
     */
    private val scope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    override fun onMessageReceived(message: RemoteMessage) {
        super.onMessageReceived(message)

        Log.d(logTag, "onMessageReceived: ${message.data}")

        // The push payload is handled by a worker
        workManager.enqueue(
            OneTimeWorkRequestBuilder<HandlePushWorker>()
                .setInputData(
                    Data.Builder()
                        .putAll(message.data as Map<String, Any>)
                        .build()
                )
                .build()
        )
    }

    override fun onNewToken(token: String) {
        Log.d(logTag, "onNewToken")

        scope.launch { PushTokenSender(this@CloudMessageService, token) }
    }
}
