/*
 * Immutable UI model for one body-status entry: key, icon resource, angel, and current and
 * past-active flags.
 */
package app.bodystatus

data class BodyStatusUi(
    val key: String,
    val iconResId: Int,
    val angel: Float,
    val isCurrent: Boolean,
    val wasActive: Boolean
)
