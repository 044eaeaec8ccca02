/*
 * Increments the rate-us launch count through the view model's interactor when run as a coroutine
 * block.
 */
package app.rateus

import kotlinx.coroutines.CoroutineScope
import tech.torravel.fastingapp.ui.rate_us.RateUsViewModel

class RateUsAwaitCoroutine(val model: RateUsViewModel) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        model.increaseRateUsShowCountInteractor.incrementLaunchCount()
    }
}
