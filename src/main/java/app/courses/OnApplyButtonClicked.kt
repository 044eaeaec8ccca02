/*
 * View event that carries only a course id, not the whole Course.
 */
package app.courses

internal data class OnApplyButtonClicked(
    val courseId: String,
) : ViewEvent()
