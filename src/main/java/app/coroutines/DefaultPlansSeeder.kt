/*
 * Fills the fasting plan table from a bundled JSON asset, but only while the repository reports
 * that it has no plans. The asset is parsed with Gson into a container, its plans pass through the
 * mapper into domain plans, and each is rebuilt as a database entity. Every entity gets the same
 * eating start time from the caller, and its end time is that start plus the plan's eating hours.
 */
package app.coroutines

import app.fasting4.FastingHelpers
import app.flow.FastingPlansChecker
import app.mapper.Mapper
import com.google.gson.Gson
import fasting.entity.FastingPlanEntity
import java.io.InputStreamReader
import java.time.LocalTime
import tech.jalmelio.fitapps_fasting_core.data.local.assets.FastingPlanPojo
import tech.jalmelio.fitapps_fasting_core.data.local.assets.FastingPlansContainer
import fasting.FastingPlan

class DefaultPlansSeeder(
    val repository: FastingPlansChecker,
    plansMapper: FastingHelpers
) {
    val plansMapper: Mapper<FastingPlanPojo, FastingPlan> = plansMapper

    /**
     * defaultEatingTime is read as nanoseconds since midnight, so 43_200_000_000_000 gives 12:00,
     * and a plan with an eating window of 8 then ends at 20:00. plusHours wraps past midnight, so
     * 20:00 plus 8 gives 04:00. LocalTime.ofNanoOfDay throws for values outside a single day.
     */
    suspend fun seedDefaultPlans(defaultEatingTime: Long) {
        // Проверяем, есть ли уже данные
        if (!repository.hasNoPlans()) return

        // Чтение JSON из assets
        val stream = repository.context.assets
            .open("default_fasting_plans.json")

        val gson = Gson()
        // use closes the reader, and with it the asset stream, once parsing ends, even if Gson
        // throws.
        val container = InputStreamReader(stream, Charsets.UTF_8).use {
            gson.fromJson(it, FastingPlansContainer::class.java)
        }

        // Вставляем планы в базу данных

        val eatingStartTime = LocalTime.ofNanoOfDay(defaultEatingTime)
        repository.database.fastingPlanDao().insertAllOrReplace(
            plansMapper.mapList(container.plans).map {
                FastingPlanEntity(
                    id = it.id,
                    fastingWindow = it.fastingWindow,
                    eatingWindow = it.eatingWindow,
                    level = it.level.key,
                    isSelected = it.isSelected,
                    eatingStartTime = eatingStartTime,
                    eatingEndTime = eatingStartTime.plusHours(it.eatingWindow.toLong())
                )
            }
        )
    }


}
