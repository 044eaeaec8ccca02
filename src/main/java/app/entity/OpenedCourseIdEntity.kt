/*
 * Wraps a single course ID string as a value type.
 */
package app.entity

data class OpenedCourseIdEntity(
    val courseId: String
)
