/*
 * Sends the NPS group and NPS consent from the job's input data to the user profile updater. The
 * work still succeeds when no group is supplied.
 */
package tech.torravel.fastingapp.workers

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import app.user2.UserProfileUpdater

class UpdateUserWorker(
    appContext: Context,
    params: WorkerParameters,
    private val updateUserInteractor: UserProfileUpdater
) : CoroutineWorker(appContext, params) {

    override suspend fun doWork(): Result {
        val npsGroup = inputData.getString("arg_nps_group")
        // Without an NPS group nothing is sent, and the consent value is ignored.
        if (npsGroup != null) {
            val consentNps = inputData.keyValueMap["arg_consent_nps"]
            // A missing or non-Boolean consent value becomes false; for example, the string "true"
            // still yields false.
            val consentNpsBoolean = (consentNps as? Boolean) ?: false

            val fields = hashMapOf<String, Any?>(
                "consent_nps" to consentNpsBoolean,
                "nps_group" to npsGroup
            )

            updateUserInteractor.updateProfileAndGoal(fields)
        }
        return Result.success()
    }
}
