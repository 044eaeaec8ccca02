/*
 * Function object that puts entries into a state value chosen by kind. Kind 0 merges them into a
 * JsonObject, 1 replaces a JournalState's dayStateMap, and any other kind replaces a
 * MealPlanState's dayStateMap. A mismatched argument type throws ClassCastException.
 */
package app.viewmodel

import app.calendar.events.MealPlanState
import app.fasting.events.JournalState
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject

class MapStateUpdater(
    private val entries: Map<*, *>,
    private val kind: Int,
) : (Any) -> Any {

    override fun invoke(it: Any): Any {
        return when (kind) {
            0 -> {
                it as JsonObject
                // Entries win on shared keys: {a:1} with {a:2,b:3} gives {a:2,b:3}.
                val result = it.toMutableMap()
                @Suppress("UNCHECKED_CAST")
                result.putAll(entries as Map<String, JsonElement>)
                JsonObject(result)
            }

            1 -> {
                it as JournalState
                @Suppress("UNCHECKED_CAST")
                it.copy(dayStateMap = entries as Map<Long, app.fasting.events.DayLogItem>)
            }

            else -> {
                it as MealPlanState
                @Suppress("UNCHECKED_CAST")
                it.copy(dayStateMap = entries as Map<Any, Any>)
            }
        }
    }
}
