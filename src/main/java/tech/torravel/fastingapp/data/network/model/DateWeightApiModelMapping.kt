package tech.torravel.fastingapp.data.network.model

import app.entity.DailyWeightEntity
import app.pedometer.util.DATE_TIME_FORMATTER
import java.time.LocalDateTime

/** Each weight is stored under the date of its created_at. */
fun List<DateWeightApiModel>.toEntityList(): List<DailyWeightEntity> = map {
    val createdAt = LocalDateTime.parse(it.createdAt, DATE_TIME_FORMATTER)
    DailyWeightEntity(date = createdAt.toLocalDate(), weight = it.weight, createdAt = createdAt)
}
