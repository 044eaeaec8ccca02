/*
 * Builds the hydration dashboard numbers from the user's daily goal, any additional goal for
 * today, and the volume logged on the current date. invoke pairs each non-null user with the
 * latest date and switches, via flatMapLatest, to that day's volume total, mapping every total
 * through calculateGoal. calculateGoal also writes to the shared preferences when the additional
 * goal is out of date.
 */
package app.paging

import app.hydration2.HistoryTotalsProvider
import app.hydration2.PrefsHolder
import app.meal3.HydrationDashboardData
import app.meal3.User
import app.ui.components.roundToHalf
import app.ui.components.roundToNearestFifty
import app.ui.convertVolume
import app.user2.UserFlowInteractor
import units.UnitSystem
import java.time.LocalDate
import javax.inject.Inject
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map

class HydrationGoalCalculator @Inject constructor(
    private val getUserFlowInteractor: UserFlowInteractor,
    private val getHydrationVolumeForDateInteractor: HistoryTotalsProvider,
    private val getAdditionalDailyHydrationGoalInteractor: PrefsHolder,
    private val getCurrentDateFlowInteractor: CurrentDateHolder,
) {

    // The dashboard's hydration card: today's volume against the user's goal, again on each change of any (the
    // user flow's user, the date flow's day, the day's total in the user's units; CollectingFlow mode 1).
    @OptIn(ExperimentalCoroutinesApi::class)
    operator fun invoke(): Flow<HydrationDashboardData> = getUserFlowInteractor.observeUser().filterNotNull().combine(getCurrentDateFlowInteractor()) { user, date -> user to date }.flatMapLatest { (user, date) ->
        getHydrationVolumeForDateInteractor.getTotalForDate(date, user.units).map { calculateGoal(user, it ?: 0f) }
    }

    suspend fun calculateGoal(
        user: User,
        hydrationVolume: Float
    ): HydrationDashboardData {
        val unitSystem = user.units
        val preferences = getAdditionalDailyHydrationGoalInteractor.preferences
        val additionalDailyHydrationGoalDate = preferences.additionalDailyDate

        // The additional goal only applies to the day it was set on
        if (additionalDailyHydrationGoalDate != LocalDate.now()) {
            // The check uses the system clock's today, not the date from the flow, and resets both
            // unit variants whichever system the user has.
            preferences.additionalDailyAlcoholMl = 0f
            preferences.additionalDailyAlcoholOz = 0f
        }

        val additionalHydrationGoal = when (unitSystem) {
            UnitSystem.METRIC -> preferences.additionalDailyAlcoholMl
            else -> preferences.additionalDailyAlcoholOz
        }

        // A user without a goal falls back to 2000.0 before conversion.
        val hydrationGoal = user.hydrationGoalMl ?: 2000.0

        // max and maxTitle come from the same convertVolume inputs; max asks for rounding and
        // truncates to Int, while maxTitle keeps the unrounded float.
        val hydrationGoalMax: Int =
            convertVolume(
                unitSystem,
                hydrationGoal.toFloat(),
                additionalHydrationGoal,
                round = true,
            )
                .toInt()

        val hydrationVolumeWithAlcohol: Float = when (unitSystem) {
            // Non-metric volumes are rounded to a half and multiplied by ten so the Int progress
            // keeps one decimal, e.g. 12.5 becomes 125.
            UnitSystem.METRIC -> roundToNearestFifty(hydrationVolume) + 0.0f
            else -> (roundToHalf(hydrationVolume) + 0.0f) * 10.0f
        }
        val hydrationVolumeWithoutAlcohol: Float = convertVolume(
            unitSystem,
            hydrationGoal.toFloat(),
            additionalHydrationGoal,
            round = false
        )

        // progressTitle keeps the raw logged volume, while progress carries the rounded one.
        return HydrationDashboardData(
            units = user.units,
            max = hydrationGoalMax,
            progress = hydrationVolumeWithAlcohol.toInt(),
            maxTitle = hydrationVolumeWithoutAlcohol,
            progressTitle = hydrationVolume,
        )
    }
}
