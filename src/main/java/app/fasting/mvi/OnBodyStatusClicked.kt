/*
 * Event for a body-status click; both key and source may be null.
 */
package app.fasting.mvi

data class OnBodyStatusClicked(val key: String?, val source: String?) : FastingEvent()
