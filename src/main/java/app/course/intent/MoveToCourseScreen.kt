/*
 * Navigation event that carries the Course whose screen should open.
 */
package app.course.intent

import app.model.Course

data class MoveToCourseScreen(val course: Course): NavigationEvent()
