/*
 * Wraps a Course as a TitledItem, passing its id with the tag "data".
 */
package app.courses

import app.model.Course

internal data class Data(val course: Course) : TitledItem(course.id, "data")
