/*
 * A ScrollTargetBase holding a lesson together with its course and module id strings.
 */
package app.lesson

import app.model.Lesson

data class OpenNextLesson(val lesson: Lesson, val courseId: String, val moduleId: String): ScrollTargetBase()
