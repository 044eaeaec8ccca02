/*
 * Event that carries a Course and is labeled with the course's id and "courseData".
 */
package app.course.intent

import app.model.Course

data class CourseDataEvent(
  val courseData: Course,
) : LabeledEvent(courseData.id, "courseData")
{
  override fun toString(): String = "CourseData(courseData=$courseData)"
}
