/*
 * Navigation event that carries the Course to show in a bottom sheet.
 */
package app.course.intent

import app.model.Course

data class ShowUpcomingCourseBottomSheet(val course: Course) : NavigationEvent()
