/*
 * Same three fields as CourseResult, with the list named courseList instead.
 */
package app.course.cache

import codec.BinaryCodec
import tech.torravel.fastingapp.data.network.model.insights.CourseApiModel

data class CourseResultUi(
    val courseList: List<CourseApiModel>,
    val status: BinaryCodec,
    val nextPage: Int?,
)
