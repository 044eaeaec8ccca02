/*
 * Navigation command carrying the Course that the upcoming-course bottom sheet needs.
 */
package app.courses

import app.model.Course

internal data class ShowUpcomingCourseBottomSheet(
    val course: Course,
) : NavCommand()
