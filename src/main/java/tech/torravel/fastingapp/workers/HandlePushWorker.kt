package tech.torravel.fastingapp.workers

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationCompat
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import app.notification.permission.ReminderChannels
import app.notification2.NotificationChannelHelper
import fasteasy.dailyburn.fastingtracker.R
import pelveno.push.Pelveno
import pelveno.push.PushData
import tech.torravel.fastingapp.ui.start.StartActivity

/**
 * Stand-in (the tree shows only its enqueue in CloudMessageService and the push's readers): shows the Pelveno push that CloudMessageService hands on as the FCM data: a notification on the promotions
 * ("pelveno") channel that opens StartActivity with the push as "notification_data", where StartViewModel and
 * the main loading screen take it up (HandlePelvenoPush). Written from those readers: the data keys are the
 * snake-case names of Pelveno's fields, the title is "title" and the category is PushData's notification type.
 */
class HandlePushWorker(
    appContext: Context,
    params: WorkerParameters,
) : CoroutineWorker(appContext, params) {

    override suspend fun doWork(): Result {
        val data = inputData.keyValueMap
        fun value(key: String) = data[key] as? String ?: ""
        val push = PushData(data["utm_source"] as? String, data["title"] as? String, data["text"] as? String, data)
        val payload = Pelveno(
            interactionId = value("interaction_id"),
            zenletoProjectId = value("zenleto_project_id"),
            zenletoScreenIdList = value("zenleto_screen_ids").split(',').filter { it.isNotBlank() },
            text = push.subtitle ?: "",
            pushCampaignId = value("push_campaign_id"),
            pushCategory = push.getNotificationType(),
            utmCampaign = value("utm_campaign"),
            utmMedium = value("utm_medium"),
            link = value("link"),
            utmContent = value("utm_content"),
            utmTerm = value("utm_term"),
        )
        val context = applicationContext
        val channel = ReminderChannels.promotionsChannel
        NotificationChannelHelper.createChannel(context, channel, null)
        // Each push gets its own id, so a later push does not replace an earlier one.
        val notificationId = payload.interactionId.ifEmpty { id.toString() }.hashCode()
        val intent = Intent(context, StartActivity::class.java).putExtra("notification_data", payload)
        val pendingIntent = PendingIntent.getActivity(
            context, notificationId, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        val notification = NotificationCompat.Builder(context, channel.id)
            .setContentTitle(push.title)
            .setContentText(payload.text)
            .setStyle(NotificationCompat.BigTextStyle().bigText(payload.text))
            .setSmallIcon(R.drawable.ic_notification)
            .setContentIntent(pendingIntent)
            .setAutoCancel(true)
            .build()
        (context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).notify(notificationId, notification)
        return Result.success()
    }
}
