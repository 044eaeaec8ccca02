/*
 * A navigation message for the nps screen that carries the given arguments and priority;
 * priority() reads the private copy of the constructor's importance.
 */
package app.message

import android.os.Bundle
import app.download.Priority
import fasteasy.dailyburn.fastingtracker.R

class NpsDestination(
    args: Bundle,
    importance: Priority,
) : NavigationDestination(
    destinationId = R.id.nps,
    arguments = args,
    importance = importance,
) {

    override fun priority(): Priority = importance

    private val importance = importance
}
