/*
 * Declares the suspend operations of a courses cache: applying at, fetching by page, reading and
 * progressing courses, creating observable course flows each paired with a String, and clearing
 * everything.
 */
package app.course.cache

import kotlinx.coroutines.flow.MutableStateFlow
import tech.torravel.fastingapp.data.network.model.insights.CourseApiModel

/**
 * The courses cache as the course interactors see it.
 */
interface CourseStore {
    suspend fun applyAtCourse(courseId: String)

    suspend fun fetchPage(periodId: String, page: Int, pageSize: Int)

    suspend fun getCourse(courseId: String): CourseApiModel

    suspend fun increaseCourseProgress(courseId: String)

    suspend fun createCourseFlow(courseId: String): Pair<String, MutableStateFlow<CourseApiModel?>>

    /**
     * Unlike createCourseFlow's flow, this one has a non-null type, so it always holds a
     * CourseResult.
     */
    suspend fun createCoursesFlow(): Pair<String, MutableStateFlow<CourseResult>>

    suspend fun clear()
}
