package app.feedback2

import app.database2.c0

internal class NpsScoreEmitter(
    private val viewModel: FeedbackViewModel,
    private val score: Int,
) {
    /**
     * The score is forwarded as given, with no range check here.
     */
    suspend fun emit() {
        viewModel.scoreChannel.c0(score)
    }
}
