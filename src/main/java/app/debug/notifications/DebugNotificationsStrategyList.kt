/*
 * Wraps one untyped list that allows null elements, with data-class equality and copy.
 */
package app.debug.notifications

data class DebugNotificationsStrategyList(
    val strategyList: List<Any?>,
)
