/*
 * Screen event that carries the whole Course object for a click.
 */
package app.course.intent

import app.model.Course

data class OnCourseClicked(
  val course: Course
) : ScreenEvent()
