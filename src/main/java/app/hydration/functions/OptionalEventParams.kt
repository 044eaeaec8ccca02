/*
 * Delegate building at most one event parameter from value, with kind choosing the key: 0
 * unlock_trigger, 1 screen_name, 2 ab_test_name, anything else skip_position.
 */
package app.hydration.functions

import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

public class OptionalEventParams(
    val value: String?,
    val kind: Int,
) : ReadOnlyProperty<Any?, Map<String, String>> {
    override fun getValue(thisRef: Any?, property: KProperty<*>): Map<String, String> = when (kind) {
        0 -> buildMap {
            // An empty trigger is left out like a missing one
            val trigger = value?.takeIf { it.isNotEmpty() }
            if (trigger != null) {
                put("unlock_trigger", trigger)
            }
        }
        // Except for kind 0, an empty string is still put; a null value yields an empty map.
        1 -> buildMap {
            value?.let { put("screen_name", it) }
        }
        2 -> buildMap {
            value?.let { put("ab_test_name", it) }
        }
        else -> buildMap {
            value?.let { put("skip_position", it) }
        }
    }
}
