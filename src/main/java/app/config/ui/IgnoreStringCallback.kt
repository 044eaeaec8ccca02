/*
 * Callback taking a string that discards it and does nothing.
 */
package app.config.ui

object IgnoreStringCallback : (String) -> Unit {
    override fun invoke(it: String) = Unit
}
