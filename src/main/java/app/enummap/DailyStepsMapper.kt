/*
 * Converts stored daily-step rows into DailySteps values by copying date, steps, calories,
 * distance and time one to one; list mapping is left to the Mapper default.
 */
package app.enummap

import app.meal3.DailySteps
import tech.torravel.fastingapp.data.local.db.entity.DailyStepsEntity
import app.mapper.Mapper

class DailyStepsMapper : Mapper<DailyStepsEntity, DailySteps> {

    override fun mapList(list: List<DailyStepsEntity>): List<DailySteps> = super.mapList(list)

    override fun map(from: DailyStepsEntity): DailySteps {
        return DailySteps(
            date = from.date,
            steps = from.steps,
            calories = from.calories,
            distance = from.distance,
            time = from.time,
        )
    }
}
