package app.feedback.api

import rr.w0_2
import tech.torravel.fitapps_nps.data.network.request.FeedbackRequest
import tr.a_2
import tr.o_2
import zq.p0_2

/**
 * The whole list goes in one call; empty lists are not filtered here.
 */
interface FeedbackApi {

    // отправляет список фидбэков АПИ
    @o_2("/user/feedback")
    suspend fun postFeedback(@a_2 feedback: List<FeedbackRequest>): w0_2<p0_2>
}
