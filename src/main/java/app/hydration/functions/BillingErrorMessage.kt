package app.hydration.functions

import android.app.Activity
import delegate.PropertyDelegate
import mapping.singletonPairMap
import reflection.KPropertyReference

/**
 * Property delegate for a billing response code.
 *
 * @param code Raw billing response code.
 * @param kind 0 → error description params, 1 → readable message, otherwise a [ScreenEvent] for the activity.
 */
class BillingErrorMessage(
    val code: Int,
    val kind: Int,
) : PropertyDelegate<Any?, Any> {
    /**
     * For kinds other than 0 and 1, thisRef must be an Activity or the cast throws.
     */
    override fun getValue(thisRef: Any?, property: KPropertyReference): Any = when (kind) {
        // Appends the raw code to the kind 1 text, e.g. code 7 gives "Item already owned (7)". An
        // unknown code gives just " (code)".
        0 -> "error_description".singletonPairMap(
            "${BillingErrorMessage(code, 1).getValue(null, BillingErrorDelegates.properties[0]) as String} ($code)"
        )
        // Codes not listed map to an empty string.
        1 -> when (code) {
            -3 -> "Service timeout"
            -2 -> "feature not supported"
            -1 -> "Service disconnected"
            0 -> "Ok"
            1, 2 -> "User canceled"
            3 -> "Billing unavailable"
            4 -> "Item unavailable"
            5 -> "Developer error"
            6 -> "Error"
            7 -> "Item already owned"
            8 -> "Item not owned"
            else -> ""
        }
        else -> ScreenEvent(thisRef as Activity, code)
    }
}
