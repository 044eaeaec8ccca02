/*
 * Settles which email the view model's feedback should carry, then queues a WorkManager job that
 * sends the feedback as JSON once a network is connected, and finally signals the event channel.
 * The email step has to run before the feedback is read for serialization, because it may replace
 * the feedback through updateFeedback.
 */
package app.feedback2

import app.sync4.EmailValidator
import com.google.gson.Gson
import java.util.concurrent.TimeUnit
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.workDataOf
import tech.torravel.fitapps_nps.worker.SendFeedbackWorker
import nps.NpsViewModel

internal class FeedbackSender(
    private val text: String?,
    private val viewModel: NpsViewModel,
) {
    suspend fun send() {
        // A non-null text is also stored as savedEmail, so a later call without text can fall back
        // to it.
        val feedbackText = text?.also {
            viewModel.savedEmail = it
        }

        // A non-null text is used as the email; otherwise the e-mail saved earlier is used only
        // after consent, else null.
        val actualEmail = feedbackText ?: if (viewModel.feedback.consentReceived) {
            viewModel.savedEmail
        } else {
            null
        }

        // The email is replaced only when it differs from the current one, is non-null and passes
        // validation.
        if (actualEmail != viewModel.feedback.email &&
            actualEmail != null &&
            EmailValidator.isValidEmail(actualEmail)
        ) {
            viewModel.updateFeedback(viewModel.feedback.copy(email = actualEmail))
        } else {
            // Otherwise the current email is kept unless it fails validation, in which case it is
            // cleared rather than sent.
            val currentEmail = viewModel.feedback.email
            if (currentEmail != null && !EmailValidator.isValidEmail(currentEmail)) {
                viewModel.updateFeedback(viewModel.feedback.copy(email = null))
            }
        }

        val feedback = viewModel.feedback
        val context = viewModel.context
        val constraints = Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .build()
        val inputData = workDataOf("mutable_feedback" to Gson().toJson(feedback))
        // Failed attempts retry with linear backoff, starting at one minute.
        val request = OneTimeWorkRequestBuilder<SendFeedbackWorker>()
            .setConstraints(constraints)
            .setInputData(inputData)
            .setBackoffCriteria(BackoffPolicy.LINEAR, 1, TimeUnit.MINUTES)
            .build()
        // REPLACE under the fixed name "send_feedback" means a newer request replaces any earlier
        // one still pending.
        WorkManager.getInstance(context)
            .enqueueUniqueWork("send_feedback", ExistingWorkPolicy.REPLACE, request)
        // Sent only after the work is enqueued, so an observer knows the feedback is queued.
        viewModel.eventChannel.send(Unit)
    }
}
