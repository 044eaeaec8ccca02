/*
 * View event whose only payload is a list of Course objects.
 */
package app.courses

import app.model.Course

internal data class OnCoursesLoaded(
    val courseList: List<Course>
) : ViewEvent()
