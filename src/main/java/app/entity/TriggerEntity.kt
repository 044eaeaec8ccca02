/*
 * Pairs a trigger key with its current and maximum counts.
 */
package app.entity

data class TriggerEntity(
    val triggerKey: String,
    val maxCount: Int,
    val currentCount: Int
)
