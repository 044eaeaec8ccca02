/*
 * Creates fasting plans for requested fasting windows that are not stored yet. It queries which
 * window lengths already exist and returns early when the counts match. Otherwise it builds one
 * entity per missing window, with an eating window of 24 minus the fasting hours that starts at
 * the given time of day.
 */
package app.coroutines

import android.os.CancellationSignal
import app.flow.FastingPlansChecker
import app.fasting5.FastingPlanQuery
import app.fasting.model.ExperienceLevel
import fasting.entity.FastingPlanEntity
import java.time.LocalTime
import javax.inject.Inject

class UpdateFastingWindows @Inject constructor(
    private val repository: FastingPlansChecker
) {
    suspend fun updateWindows(startTimeNano: Long, levels: List<Int>) {
        val dao = repository.database.fastingPlanDao()
        val builder = StringBuilder()
        builder.append("SELECT fasting_window FROM fasting_plans WHERE fasting_window IN (")
        val size = levels.size
        // One placeholder is added per level; the loop below binds them from index 1 in list
        // order.
        androidx.room.util.appendPlaceholders(builder, size)
        val query = androidx.room.RoomSQLiteQuery.acquire(builder.append(")").toString(), size)
        var index = 1
        for (level in levels) {
            query.bindLong(index, level.toLong())
            index++
        }
        val signal = CancellationSignal()
        val callable = FastingPlanQuery(dao, query, 3)
        val existingWindows: List<*> = androidx.room.CoroutinesRoom.execute(dao.database, false, signal, callable) as List<*>

        // Every requested window already has a plan
        if (levels.size == existingWindows.size) {
            return
        }

        // startTimeNano is read as nanoseconds since midnight; a value outside one day makes
        // ofNanoOfDay throw.
        val startTime = LocalTime.ofNanoOfDay(startTimeNano)
        val entitiesList = levels.filter { level ->
            existingWindows.none { (it as? Number)?.toInt() == level }
        }.map { level ->
            val timeGoal = 24 - level
            // For example, level 16 gives an eating window of 8 hours and tier 2, read from
            // ExperienceLevel.entries[1].
            val mapLevel = when (level) {
                in 0..14 -> 1
                in 15..19 -> 2
                else -> 3
            }
            // The eating end time wraps past midnight; for example, a start of 20:00 plus 8 hours
            // gives 04:00.
            FastingPlanEntity(
                id = 0,
                fastingWindow = level,
                eatingWindow = timeGoal,
                level = ExperienceLevel.entries[mapLevel - 1].key,
                eatingStartTime = startTime,
                eatingEndTime = startTime.plusHours(timeGoal.toLong()),
                isSelected = false
            )
        }

        repository.database.fastingPlanDao().insertAllOrReplace(entitiesList)
    }
}
