/*
 * Fasting event carrying the id of a fasting that was saved.
 */
package app.fasting

internal data class OnFastingSaved(val savedFastingId: String) : FastingEvent()
