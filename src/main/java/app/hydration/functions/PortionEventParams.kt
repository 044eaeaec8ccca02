/*
 * Delegate turning a drink portion and whether the fast was broken into string event parameters
 * for liquid name, type, fast state and amount.
 */
package app.hydration.functions

import delegate.PropertyDelegate
import intake.LiquidRequest
import kotlin.text.L
import reflection.KPropertyReference
import rounding.roundToHalf
import rounding.roundToNearestFifty
import strings.capitalizeFirst
import units.UnitSystem

class PortionEventParams(
    val portion: LiquidRequest,
    val breakedFast: Boolean,
) : PropertyDelegate<Any?, Map<String, String>> {
    override fun getValue(thisRef: Any?, property: KPropertyReference): Map<String, String> {
        val portion = portion
        // METRIC portions report millilitres with an " ml" suffix; any other unit system reports
        // ounces with " oz".
        val amount = if (portion.units == UnitSystem.METRIC) {
            "${portion.ml.roundToNearestFifty()} ml"
        } else {
            "${portion.oz.roundToHalf()} oz"
        }
        val drinkName = portion.apiKey
        val drinkType = drinkName.capitalizeFirst().L(portion.typeKey)
        // Boolean.toString gives "true" or "false".
        val breakedFastValue = breakedFast.toString()
        return mapOf(
            "liquid_name" to drinkName,
            "liquid_type" to drinkType,
            "breaked_fast" to breakedFastValue,
            "amount" to amount
        )
    }
}
