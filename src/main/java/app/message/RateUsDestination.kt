package app.message

import app.download.Priority
import fasteasy.dailyburn.fastingtracker.R

/**
 * A navigation message for the rate_us screen, with no arguments and LOW priority unless another
 * priority is passed.
 */
class RateUsDestination(
    importance: Priority = Priority.LOW,
) : NavigationDestination(
    destinationId = R.id.rate_us,
    importance = importance,
) {

    override fun priority(): Priority = importance

    private val importance = importance
}
