/*
 * Stores MealPlanConfig as a JSON string and reads it back, using the default kotlinx Json
 * configuration.
 */
package app.prefs2

import app.coroutine6.StoredValueMapper
import app.meal.MealPlanConfig
import kotlinx.serialization.json.Json

object FeatureSerializer  : StoredValueMapper<String, MealPlanConfig> {
    override fun fromStored(store: String) = Json.decodeFromString(MealPlanConfig.serializer(), store)

    override fun toStored(read: MealPlanConfig) = Json.encodeToString(MealPlanConfig.serializer(), read)
}
