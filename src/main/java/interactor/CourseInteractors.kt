package interactor

import app.course.cache.CourseModulesCache
import app.course.cache.CourseStore
import app.entity.OpenedCourseIdEntity
import app.mappers.insights.toCourse
import app.model.Course
import app.model.Module
import app.model.ModulesResponse
import common.BaseDao
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.withContext
import tech.torravel.fastingapp.data.local.db.PersistenceDatabase

// The course page's interactors, written from CoursePageViewModel's calls over the tree's two course caches: the
// courses (CourseStore) and the courses' modules (CourseModulesCache). The tree has them under no other name.

/** A flow of one course under a new flow id; the course is loaded into the cache first. */
class GetCourseFlowInteractor(val manager: CourseStore) {
    suspend operator fun invoke(courseId: String): Pair<String, Flow<Course>> {
        manager.getCourse(courseId)
        val (id, course) = manager.createCourseFlow(courseId)
        return id to course.filterNotNull().map { it.toCourse() }
    }
}

/** Applies the user to the course (the first lesson opened). */
class CourseUpdateInteractor(private val manager: CourseStore) {
    suspend operator fun invoke(course: Course) = manager.applyAtCourse(course.id)
}

/**
 * A flow of the course's modules under a new flow id, as a [ModulesResponse]: the next lesson is the first one not
 * completed (the first lesson when all are), the course new while none is completed.
 */
class NextLessonInteractor(val modules: CourseModulesCache) {
    val flowCourses = HashMap<String, String>()

    @Suppress("UNCHECKED_CAST")
    suspend operator fun invoke(courseId: String): Pair<String, Flow<ModulesResponse>> {
        val (id, flow) = modules.subscribe()
        flowCourses[id] = courseId
        // The modules already fetched reach a flow subscribed after the fetch; a failed fetch is the
        // FetchModulesInteractor's to report.
        val responses = flow.onStart { runCatching { modules.getCourse(id, courseId) } }
            .map { it as List<Module>? }.filterNotNull().map { it.toModulesResponse() }
        return id to responses
    }

    private fun List<Module>.toModulesResponse(): ModulesResponse {
        val lessons = flatMap { module -> module.lessons.map { module to it } }
        val next = lessons.firstOrNull { it.second.completedAt == null } ?: lessons.firstOrNull()
        val moduleIndex = next?.let { indexOf(it.first) } ?: 0
        return ModulesResponse(
            nextModuleIndex = moduleIndex,
            nextLessonIndex = next?.let { it.first.lessons.indexOf(it.second) } ?: 0,
            courseCompleted = lessons.isNotEmpty() && lessons.all { it.second.completedAt != null },
            courseNew = lessons.none { it.second.completedAt != null },
            modules = this,
        )
    }
}

/** Fetches the course's modules into every modules flow open for it. */
class FetchModulesInteractor(private val flows: NextLessonInteractor) {
    suspend operator fun invoke(courseId: String) {
        val ids = flows.flowCourses.filterValues { it == courseId }.keys.toList()
        if (ids.isEmpty()) flows.modules.getCourse("", courseId)
        ids.forEach { flows.modules.getCourse(it, courseId) }
    }
}

/** Forgets the modules flow. */
class ClearModulesFlowInteractor(private val flows: NextLessonInteractor) {
    operator fun invoke(flowId: String) {
        flows.flowCourses.remove(flowId)
    }
}

/** Whether any course was opened before (opened_courses_id has a row). */
class ExistsOpenedCourseIdInteractor(private val database: PersistenceDatabase) {
    suspend operator fun invoke(): Boolean = withContext(Dispatchers.IO) {
        database.query("SELECT EXISTS (SELECT 1 FROM opened_courses_id)", null).use { it.moveToFirst() && it.getInt(0) == 1 }
    }
}

/** Stores the course as opened. */
class OpenCourseIdInteractor(private val database: PersistenceDatabase) {
    @Suppress("UNCHECKED_CAST")
    suspend operator fun invoke(courseId: String) {
        (database.openedCourseDao() as BaseDao<OpenedCourseIdEntity>).insert(OpenedCourseIdEntity(courseId))
    }
}

// The lesson reader's interactors, written from ReadLessonViewModel's calls over the modules cache (CourseModulesCache).

/** The lesson after the given one (the next module's first after a module's last), with its module id; none after the course's last. */
class GetNextLessonAndModuleIdByIdInteractor(private val modules: CourseModulesCache) {
    suspend operator fun invoke(lessonId: String, moduleId: String, courseId: String): Pair<app.model.Lesson, String>? {
        modules.getCourse("", courseId)
        return try {
            modules.getNextLesson(courseId, moduleId, lessonId)
        } catch (e: IndexOutOfBoundsException) {
            // After the last module's last lesson there is no next module.
            null
        }
    }
}

/**
 * Stand-in: the lesson's pages as the reader shows them (the tree shows only its call); each page of the lesson in
 * the course's modules is handed on as its own entry.
 */
class GetWebContentForLessonPageInteractor(private val modules: CourseModulesCache) {
    suspend operator fun invoke(courseId: String, lessonId: String): List<Any> {
        val flow = modules.subscribe()
        modules.getCourse(flow.first, courseId)
        @Suppress("UNCHECKED_CAST")
        val course = (flow.second.source as kotlinx.coroutines.flow.StateFlow<app.course.cache.CourseModulesData?>).value
        return (course?.modulesList.orEmpty() as List<Module>).flatMap { it.lessons }.first { it.id == lessonId }.pages
    }
}

/** Marks the lesson completed in the modules cache (every modules flow showing its course follows), then at the backend. */
class CompleteLessonInteractor(private val modules: CourseModulesCache) {
    suspend operator fun invoke(courseId: String, lessonId: String) {
        modules.completeLesson(courseId, lessonId)
    }
}

/** What a completion toast is about. */
enum class ToastType { LESSON }

/** The toast after a completed lesson: the module's name once its last lesson is completed, else none. */
class NeedToShowToastInteractor(private val modules: CourseModulesCache) {
    suspend fun getCourseCompletionNotification(courseId: String, lessonId: String, type: ToastType): Pair<Int, String?>? {
        val flow = modules.subscribe()
        modules.getCourse(flow.first, courseId)
        @Suppress("UNCHECKED_CAST")
        val course = (flow.second.source as kotlinx.coroutines.flow.StateFlow<app.course.cache.CourseModulesData?>).value
        val module = (course?.modulesList.orEmpty() as List<Module>).firstOrNull { it.lessons.lastOrNull()?.id == lessonId }
        return module?.let { fasteasy.dailyburn.fastingtracker.R.string.course_module_foramt to it.name }
    }
}
