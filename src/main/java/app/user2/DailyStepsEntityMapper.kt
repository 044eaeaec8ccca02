package app.user2

import java.time.LocalDate
import tech.torravel.fastingapp.data.local.db.entity.DailyStepsEntity

object DailyStepsEntityMapper {
    /** An empty row for the date: steps, calories, distance and time start at zero. */
    fun toEntity(date: LocalDate): DailyStepsEntity = DailyStepsEntity(date)
}
