/*
 * Bundles courses with a codec status and an optional next page number.
 */
package app.course.cache

import codec.BinaryCodec
import tech.torravel.fastingapp.data.network.model.insights.CourseApiModel

data class CourseResult(
    val courses: List<CourseApiModel>,
    val status: BinaryCodec,
    val nextPage: Int?,
) {
    /**
     * Replaces only the list; status and nextPage carry over unchanged.
     */
    fun withCourses(coursesList: List<CourseApiModel>): CourseResult {
        return CourseResult(coursesList, this.status, this.nextPage)
    }
}
