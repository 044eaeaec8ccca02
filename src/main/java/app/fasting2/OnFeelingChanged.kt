/*
 * UI event carrying the updated feeling text as a plain String.
 */
package app.fasting2

internal data class OnFeelingChanged(
    val feeling: String,
) : UiEvent()
