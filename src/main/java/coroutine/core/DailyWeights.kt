package coroutine.core

import app.entity.DailyWeightEntity
import app.meal3.DailyWeight
import app.pedometer.util.toLocalZone

/** Stored daily weights as the app's DailyWeight, as app.mapper2.MappingCollector kind 3 maps one. */
fun List<DailyWeightEntity>.toDailyWeights(): List<DailyWeight> = map { DailyWeight(it.createdAt.toLocalZone(), it.weight) }
