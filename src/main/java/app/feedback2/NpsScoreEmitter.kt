/*
 * Sends one score into the view model's scoreChannel.
 */
package app.feedback2

import nps.NpsViewModel

internal class NpsScoreEmitter(
    private val viewModel: NpsViewModel,
    private val score: Int,
) {
    suspend fun emit() {
        viewModel.scoreChannel.send(score)
    }
}
