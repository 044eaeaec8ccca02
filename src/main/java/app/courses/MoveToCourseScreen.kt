/*
 * Navigation command that carries the whole Course object, not just its id.
 */
package app.courses

import app.model.Course

internal data class MoveToCourseScreen(
    val course: Course,
) : NavCommand()
