/*
 * Declares a Retrofit endpoint that sends a whole list of feedback requests in one POST and
 * returns the raw response.
 */
package app.feedback.api

import retrofit2.Response
import tech.torravel.fitapps_nps.data.network.request.FeedbackRequest
import retrofit2.http.Body
import retrofit2.http.POST
import okhttp3.ResponseBody

interface FeedbackApi {

    // отправляет список фидбэков АПИ
    @POST("/user/feedback")
    suspend fun postFeedback(@Body feedback: List<FeedbackRequest>): Response<ResponseBody>
}
