/*
 * Holds a name paired with a boolean value.
 */
package gate

data class GateKeeper(val name: String, val value: Boolean)
