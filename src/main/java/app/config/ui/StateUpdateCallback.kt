/*
 * Writes callback values into a primitive node's state.
 */
package app.config.ui

import app.flags.Availability
import tree.PrimitiveNode

class StateUpdateCallback(
    val state: PrimitiveNode,
    val kind: Int,
) : (Any?) -> Unit {
    /**
     * Kinds 0 and 1 expect a String; other kinds expect a Boolean, mapped to the SHOW or OFF key.
     */
    override fun invoke(o: Any?) {
        when (kind) {
            0, 1 -> state.state.value = o as String
            else -> state.state.value = if (o as Boolean) Availability.SHOW.key else Availability.OFF.key
        }
    }
}
