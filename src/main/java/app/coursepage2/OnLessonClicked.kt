/*
 * Screen action that carries the Lesson that was clicked.
 */
package app.coursepage2

import app.model.Lesson

data class OnLessonClicked(val lesson: Lesson) : ScreenAction()
