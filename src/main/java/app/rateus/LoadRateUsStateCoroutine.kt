/*
 * Schedules the rating check through the view model's interactor.
 */
package app.rateus

import tech.torravel.fastingapp.ui.rate_us.RateUsViewModel

suspend fun RateUsViewModel.loadRateUsState() {
    setLastRateUsAttempDateInteractor.scheduleRatingCheck()
}
