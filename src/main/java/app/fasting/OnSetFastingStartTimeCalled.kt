/*
 * Fasting event carrying a requested fast start time, which may be null.
 */
package app.fasting

import java.time.LocalDateTime

internal data class OnSetFastingStartTimeCalled(val fastStartTime: LocalDateTime?) : FastingEvent()
