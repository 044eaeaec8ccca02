/*
 * Screen event that wraps a CourseResultUi delivered to the screen.
 */
package app.course.intent

import app.course.cache.CourseResultUi

data class OnNewCourseResult(
  val result: CourseResultUi
) : ScreenEvent()
