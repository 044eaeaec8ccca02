/*
 * Converts meals between the network model and MealRecord. Times are parsed and formatted with
 * DATE_TIME_FORMATTER, passing through toLocalZone on the way in and toUtc on the way out. Each
 * category string maps through FoodCategory.fromApiKey and back through its key. Null lists and a
 * null feeling stay null in both directions rather than turning into empty values.
 */
package app.serialization

import app.meal3.MealRecord
import app.pedometer.util.DATE_TIME_FORMATTER
import app.pedometer.util.toLocalZone
import app.pedometer.util.toUtc
import app.ui.events.FoodCategory
import java.time.LocalDateTime
import tech.torravel.fastingapp.data.network.model.MealApiModel

public fun MealApiModel.toMealModel(): MealRecord {
    val dtf = DATE_TIME_FORMATTER
    // LocalDateTime.parse throws DateTimeParseException if dateTimeStamp does not match
    // DATE_TIME_FORMATTER.
    val UTCmealRecordEventTime = LocalDateTime.parse(dateTimeStamp, dtf).toLocalZone()

    // Each list is mapped element by element, so the order of categories is kept.
    return MealRecord(
        id = id,
        dateTime = UTCmealRecordEventTime,
        calories = calories,
        description = description,
        photoUrl = photoUrl,
        mealType = FoodCategory.fromApiKey(mealType),
        reason = reason?.map { FoodCategory.fromApiKey(it) },
        preparedType = preparedType?.map { FoodCategory.fromApiKey(it) },
        location = location?.map { FoodCategory.fromApiKey(it) },
        eatingCompanionship = eatingCompanionship?.map { FoodCategory.fromApiKey(it) },
        feeling = feeling?.let { FoodCategory.fromApiKey(it) }
    )
}

/**
 * Each category list element is cast to FoodCategory before its key is read, so a value of another
 * type throws ClassCastException.
 */
public fun MealRecord.toMealApiModel(): MealApiModel = MealApiModel(
    id = id,
    dateTimeStamp = dateTime.toUtc().format(DATE_TIME_FORMATTER),
    calories = calories,
    description = description,
    photoUrl = photoUrl,
    mealType = mealType.key,
    reason = reason?.map { (it as FoodCategory).key },
    preparedType = preparedType?.map { (it as FoodCategory).key },
    location = location?.map { (it as FoodCategory).key },
    eatingCompanionship = eatingCompanionship?.map { (it as FoodCategory).key },
    feeling = feeling?.key,
)
