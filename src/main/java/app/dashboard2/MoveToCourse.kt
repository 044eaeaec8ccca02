/*
 * TabAction that wraps a single Course value.
 */
package app.dashboard2

import app.model.Course

data class MoveToCourse(
    val course: Course,
) : TabAction()
