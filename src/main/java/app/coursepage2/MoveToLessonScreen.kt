/*
 * Screen event that carries a lesson plus a course id and a module id.
 */
package app.coursepage2

import app.model.Lesson

data class MoveToLessonScreen(val lesson: Lesson, val courseId: String, val moduleId: String) : ScreenEvent()
