/*
 * Screen event that carries only a course id for the apply action.
 */
package app.course.intent

data class OnApplyButtonClicked(
  val courseId: String
) : ScreenEvent()
