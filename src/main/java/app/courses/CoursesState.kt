/*
 * Immutable UI state holding the course list and an index to scroll to.
 */
package app.courses

import app.model.Course
import app.state4.UiState

data class CoursesState(
    val courseList: List<Course>,
    val scrollToCourseIndex: Int,
) : UiState
