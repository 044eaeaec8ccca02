/*
 * Records a finished fast. It builds a FastingEntity from the start and end times, updates the
 * streak counters in shared preferences, inserts the row, clears the stored start time and returns
 * the mapped Fasting. Streak state is kept under three preference keys: the current streak, the
 * best streak and the date of the last qualifying fast.
 */
package app.coroutines

import androidx.core.content.edit
import app.util.generateUuid
import app.flow.FastingPlansChecker
import app.mapper.LiquidMapper
import app.mapper.Mapper
import app.prefs3.FastingStartTimeStore
import fasting.Fasting
import fasting.entity.FastingEntity
import java.time.Duration
import java.time.LocalDate
import java.time.LocalDateTime
import javax.inject.Inject

class SaveFastingSession @Inject constructor(
    private val prefs: FastingStartTimeStore,
    private val repository: FastingPlansChecker,
    mapper: LiquidMapper
) {
    private val mapper: Mapper<Any, Any> = mapper

    suspend fun recordFast(
        start: LocalDateTime,
        end: LocalDateTime,
        planId: Int
    ): Fasting {
        // If end precedes start, the duration is negative, so the hour check fails and the streak
        // is left untouched.
        val duration = Duration.between(start, end)
        val entity = FastingEntity(
            id = generateUuid(),
            startFastingDate = start,
            endFastingDate = end,
            fastDuration = duration.toMillis(),
            fastingPlanId = planId,
            emoji = "",
            isSynchronized = false
        )

        // A fast of at least 12 hours counts towards the streak, at most once per day
        val hours = duration.toHours()
        if (hours >= 12) {
            val lastCompletedStr = prefs.prefs.getString(
                "pref_last_completed_fasting_date",
                ""
            )

            var lastCompletedDate: LocalDate? = null
            // A missing or empty value means no fast has qualified yet; a stored value must be ISO
            // date text or parse throws.
            if (!lastCompletedStr.isNullOrEmpty()) {
                lastCompletedDate = LocalDate.parse(lastCompletedStr)
            }

            if (lastCompletedDate == null || !lastCompletedDate.isEqual(LocalDate.now())) {
                val prefs = prefs.prefs
                // The streak continues only when the last qualifying day was yesterday. For
                // example, yesterday with a streak of 3 gives 4, while an older date restarts the
                // count at 1.
                var currentStreak = if (lastCompletedDate != null && lastCompletedDate.isEqual(LocalDate.now().minusDays(1))) prefs.getInt("pref_current_fasting_streak", 0) else 0
                currentStreak++
                prefs.edit { putInt("pref_current_fasting_streak", currentStreak) }

                if (prefs.getInt("pref_current_fasting_streak", 0) > prefs.getInt("pref_best_fasting_streak", 0)) {
                    val bestStreak = prefs.getInt("pref_current_fasting_streak", 0)
                    prefs.edit { putInt("pref_best_fasting_streak", bestStreak) }
                }

                prefs.edit { putString("pref_last_completed_fasting_date", LocalDate.now().toString()) }
            }
        }

        // The streak preferences are written before this insert, so a failing insert still leaves
        // them updated.
        repository.database.fastingDao().insert(entity)
        prefs.prefs.edit { putString("pref_start_time", null) }
        return mapper.map(entity) as Fasting
    }
}
