package feedback.client

import android.content.Context
import android.os.Build
import app.feedback.api.FeedbackApi
import java.util.Locale
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import tech.torravel.fitapps_nps.data.network.request.FeedbackRequest
import tech.torravel.fitapps_nps.domain.model.MutableFeedback

/**
 * SendFeedbackWorker's send: the mapper from the survey's feedback to the backend's request, and
 * the service that posts it to the backend (base URL: the system property backend.baseUrl, as the
 * app's other backend calls).
 */
class SendFeedbackInteractor(context: Context) {

    val mapper = Mapper(context.applicationContext)

    val service = Service(
        Retrofit.Builder()
            .baseUrl(System.getProperty("backend.baseUrl", "https://api.example"))
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(FeedbackApi::class.java)
    )

    class Mapper(private val context: Context) {
        fun map(feedback: MutableFeedback) = FeedbackRequest(
            appName = feedback.appName,
            appVersion = context.packageManager.getPackageInfo(context.packageName, 0).versionName.orEmpty(),
            period = feedback.period,
            rating = feedback.rating,
            platform = "android",
            type = feedback.type.name.lowercase(Locale.ROOT),
            deviceType = Build.MODEL,
            consentReceived = feedback.consentReceived,
            message = feedback.message,
            locale = Locale.getDefault().language,
            email = feedback.email,
            tags = feedback.tags,
        )
    }

    class Service(private val api: FeedbackApi) {
        /** True when the backend took the feedback. */
        suspend fun sendFeedback(request: FeedbackRequest): Boolean = api.postFeedback(listOf(request)).isSuccessful
    }
}
