/*
 * Fasting command carrying the fast start time to set, which may be null.
 */
package app.fasting

import java.time.LocalDateTime

internal data class SetFastingStartTime(val fastStartTime: LocalDateTime?) : FastingCommand()
