/*
 * Gives the milliseconds from now until the next fasting start, converting both local times in the
 * system default zone.
 */
package app.fasting.usecase

import fasting.FastingPlan
import app.pedometer.util.currentDateTime
import java.time.Duration
import java.time.ZoneId

class NextFastingTimeCalculator(
    private val nextFastingDateCalculator: NextFastingDateCalculator
) {

    suspend fun calculateMillisUntilNextFast(plan: FastingPlan): Long {
        val now = currentDateTime()
        val next = nextFastingDateCalculator.calculateStartNextFastingDate(plan)
        val nextMillis = next.atZone(ZoneId.systemDefault()).toInstant().toEpochMilli()
        val nowMillis = now.atZone(ZoneId.systemDefault()).toInstant().toEpochMilli()
        // Truncates to whole seconds: 90,500 ms becomes 90,000. A start already past gives a
        // negative value.
        return Duration.ofSeconds((nextMillis - nowMillis) / 1000).toMillis()
    }
}
