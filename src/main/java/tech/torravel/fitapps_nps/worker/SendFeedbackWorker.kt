/*
 * Sends one queued feedback item in the background: the feedback arrives as JSON under
 * "mutable_feedback", Gson turns it into a MutableFeedback, and the interactor's mapper turns that
 * into a FeedbackRequest for its service. The work succeeds only when the service returns true;
 * every other outcome is retried or ends in failure.
 */
package tech.torravel.fitapps_nps.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import app.feedback.api.FeedbackApi
import codec.BinaryCodec
import com.google.gson.Gson
import feedback.client.FeedbackInteractorProvider
import feedback.client.SendFeedbackInteractor
import tech.torravel.fitapps_nps.data.network.request.FeedbackRequest
import tech.torravel.fitapps_nps.domain.model.MutableFeedback

internal class SendFeedbackWorker(appContext: Context, params: WorkerParameters) :
    CoroutineWorker(appContext, params) {

    override suspend fun doWork(): Result {
        val feedbackJson = inputData.getString("mutable_feedback")

        val provider = FeedbackInteractorProvider.instance

        // If the provider or the JSON is missing, nothing is sent and control drops to the retry
        // decision below.
        if (provider != null && feedbackJson != null) {
            val interactor = provider.createInteractor(SendFeedbackInteractor::class)
            val feedback = Gson().fromJson(feedbackJson, MutableFeedback::class.java)
            try {
                val request: FeedbackRequest = interactor.mapper.map(feedback)
                val response = interactor.service.sendFeedback(request)
                if (response) {
                    return Result.success()
                }
            } catch (e: Exception) {
                BinaryCodec.logError(e)
            }
        }

        // runAttemptCount is 0 on the first run, so runs 0 to 2 retry and the fourth run fails:
        // four tries at most. A false response and a caught exception both end up here.
        return if (runAttemptCount < 3) Result.retry() else Result.failure()
    }
}
