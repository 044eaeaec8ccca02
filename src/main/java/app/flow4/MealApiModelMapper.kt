/*
 * A singleton function object that turns one MealApiModel into a MealRecord through toMealModel,
 * for use as a map transform.
 */
package app.flow4

import app.meal3.MealRecord
import app.serialization.toMealModel
import kotlin.jvm.internal.Lambda
import tech.torravel.fastingapp.data.network.model.MealApiModel

object MealApiModelMapper : Lambda<MealRecord>(1), Function1<MealApiModel, MealRecord> {
    override fun invoke(it: MealApiModel): MealRecord {
        return it.toMealModel()
    }
}
