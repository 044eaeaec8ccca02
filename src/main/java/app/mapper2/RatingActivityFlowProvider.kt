/*
 * Merges the fastings, daily history and meals count flows into one stream of change signals,
 * answering each with true only while the remote rate-us option reports itself unavailable.
 */
package app.mapper2

import app.coroutine2.MealsCountPropertyInteractor
import app.debug.flags.SystemRateUs
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge

class RatingActivityFlowProvider(
    private val getDailyHistoryCountFlowInteractor: GetDailyHistoryCountFlowInteractor,
    private val getFastingsCountFlowInteractor: GetFastingsCountFlowInteractor,
    private val mealsCountPropertyInteractor: MealsCountPropertyInteractor,
    private val rcSystemRateUs: SystemRateUs
) {
    /**
     * Each upstream value is mapped to Unit so only the fact of a change remains; buffer(3) lets
     * up to three signals queue while availability is read anew for every signal.
     */
    suspend fun getActivityCountFlow(): Flow<Boolean> {
        // Every change of one of the activity counts is a signal
        return merge(
            getFastingsCountFlowInteractor.getFastingsCountFlow().map { },
            getDailyHistoryCountFlowInteractor.getHistoryCountFlow().map { },
            mealsCountPropertyInteractor.observeCount().map { }
        ).buffer(3)
            .map { !rcSystemRateUs.availability().isAvailable() }
    }
}
