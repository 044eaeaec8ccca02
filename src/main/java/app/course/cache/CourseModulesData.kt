/*
 * Pairs a course id with its module list, which may be null.
 */
package app.course.cache

data class CourseModulesData(
    val courseId: String,
    val modulesList: List<Any?>?,
)
