/*
 * Screen state holding the course list, an error message resource id and a scroll-to index.
 */
package app.course.intent

import app.state4.UiState

data class CoursesListState(
  val coursesList: List<*>,
  val errorMessageResId: Int,
  val scrollToCourseIndex: Int,
) : UiState
