/*
 * Supplies event callbacks for the sample statistics content. Indices 0 to 3 pass the event to
 * handle, which drops it, and return Unit. Any other index, such as INSTANCE_4's, returns null
 * without calling handle.
 */
package app.dashboard3

import kotlin.jvm.internal.Lambda
import app.statistics.log.TrackerEvent

class StatisticEventLambda(private val index: Int) :
    Lambda<Unit?>(1), Function1<TrackerEvent, Unit?> {
    // Every event is ignored.
    fun handle(event: TrackerEvent) {
    }

    override operator fun invoke(event: TrackerEvent): Unit? {
        when (index) {
            0 -> handle(event)

            1 -> handle(event)

            2 -> handle(event)

            3 -> handle(event)

            else -> return null
        }
        return Unit
    }

    /**
     * One shared object per index. StatisticChartLambda uses the first four.
     */
    companion object {
        val INSTANCE_0: StatisticEventLambda = StatisticEventLambda(0)

        val INSTANCE_1: StatisticEventLambda = StatisticEventLambda(1)

        val INSTANCE_2: StatisticEventLambda = StatisticEventLambda(2)

        val INSTANCE_3: StatisticEventLambda = StatisticEventLambda(3)

        val INSTANCE_4: StatisticEventLambda = StatisticEventLambda(4)
    }
}
