package coursesdomain

import app.course.cache.CourseStore
import app.fasting.model.BufferMarker
import app.mappers.insights.toCourse
import app.model.Course
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map

// The insights tab's course interactors, written from CoursesViewModel's calls over the tree's course cache
// (CourseStore); the tree has them under no other name. They share one cache and one GetCoursesFlowInteractor.

private const val PAGE_SIZE = 20

/** A list flow of the cache under the caller's key: its first page is loaded, and each loaded page is emitted as courses. */
class GetCoursesFlowInteractor(val manager: CourseStore) {
    val flowIds = HashMap<String, String>()

    operator fun invoke(key: String): Flow<List<Course>> = flow {
        val (id, pages) = manager.createCoursesFlow()
        flowIds[key] = id
        manager.fetchPage(id, 1, PAGE_SIZE)
        // As KindedCollector kind 1: only a loaded page (status EMPTY) is passed on, not the loading one.
        emitAll(pages.filter { it.status == BufferMarker.EMPTY }.map { page -> page.courses.map { it.toCourse() } })
    }
}

/** Loads the first page again into every open list flow (the reload button). */
class FetchCoursesInteractor(private val flows: GetCoursesFlowInteractor) {
    suspend operator fun invoke() {
        flows.flowIds.values.toList().forEach { flows.manager.fetchPage(it, 1, PAGE_SIZE) }
    }
}

/** Forgets the list flow kept under the key. */
class ClearCoursesFlowInteractor(private val flows: GetCoursesFlowInteractor) {
    operator fun invoke(key: String) {
        flows.flowIds.remove(key)
    }
}

/** A course by its id: the cached one, or the one the server gives for it. */
class GetCoursesByIdInteractor(val manager: CourseStore) {
    suspend operator fun invoke(courseId: String): Course = manager.getCourse(courseId).toCourse()
}

class ApplyCourseInteractor(val manager: CourseStore) {
    suspend operator fun invoke(courseId: String) = manager.applyAtCourse(courseId)
}

/** Gives the insights tab the modules cache it clears when it opens. */
class InvalidateModulesCacheInteractor(val manager: app.course.cache.CourseModulesCache)
