/*
 * View event that carries the whole clicked Course rather than its id.
 */
package app.courses

import app.model.Course

internal data class OnCourseClicked(
    val course: Course,
) : ViewEvent()
