/*
 * Keeps an in-memory map from course id to its module list, loaded once from the repository API,
 * and pushes module lists to subscriber flows keyed by random ids. subscribe registers an empty
 * StateFlow under a new id. getCourse loads or reuses a course and emits it to one flow.
 * completeLesson stamps a lesson's completion time and re-emits the course to every flow currently
 * holding it. One Mutex guards both maps, and completeLesson and getNextLesson throw unless
 * getCourse has cached the course since the last clear.
 */
package app.course.cache

import app.flow.transform.Flow2
import app.mappers.insights.toLesson
import app.model.Lesson
import app.model.Module
import app.recipe.BatchService
import app.pedometer.util.currentDateTime
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.sync.Mutex
import java.util.UUID

class CourseModulesCache(
    private val repository: BatchService,
) : InsightMarker {

    private val mutex = Mutex()

    private val courses = HashMap<String, List<Module>>()

    /**
     * Entries are added only by subscribe and removed only by clear.
     */
    private val flows = HashMap<String, MutableStateFlow<CourseModulesData?>?>()

    suspend fun completeLesson(
        courseId: String,
        lessonId: String,
    ) {
        mutex.lock()
        try {
        val course = courses[courseId] ?: throw IllegalArgumentException(
            "You can't complete lesson without current course"
        )

        // Every module is rebuilt, but non-matching lessons keep the same instance; if ids repeat,
        // every matching lesson gets a timestamp.
        val newCourse = course.map {
            Module(
                id = it.id,
                name = it.name,
                lessons = it.lessons.map { lesson ->
                    if (lesson.id == lessonId) {
                        lesson.copy(
                            completedAt = currentDateTime(),
                        )
                    } else {
                        lesson
                    }
                }
            )
        }

        // The cache is replaced before emitting, so a later getCourse also returns the completed
        // lesson.
        courses[courseId] = newCourse

        // Push the updated course to every subscriber currently showing it
        flows.values.filter { it?.value?.courseId == courseId }
            .forEach {
                it?.emit(
                    CourseModulesData(
                        courseId = courseId,
                        modulesList = newCourse,
                    )
                )
            }
        } finally {
            mutex.unlock()
        }
        // This runs after the unlock, so the network call never holds the mutex; if it throws, the
        // local completion and emissions are already done.
        repository.api.completeLesson(lessonId)
    }

    private suspend fun fetchModules(courseId: String): List<Module> {
        val rawModules = repository.api.getCourseModules(courseId).modules
        // Module names are 1-based positions, so the third module is named "3". With modules of 2
        // and 3 lessons, only lesson j=2 of module i=1 gets isLastLesson true.
        return rawModules.mapIndexed { i, module ->
            Module(
                id = module.moduleId,
                name = (i + 1).toString(),
                lessons = module.lessons.mapIndexed { j, l ->
                    l.toLesson(
                        isLastLesson = j == module.lessons.size - 1 && i == rawModules.size - 1,
                    )
                }
            )
        }
    }

    suspend fun getCourse(
        flowId: String,
        courseId: String,
    ) {
        mutex.lock()
        try {
            // The fetch happens inside the lock, so other calls wait for it; the result is cached
            // only if it succeeds.
            val modules = courses[courseId] ?: fetchModules(courseId).apply {
                courses[courseId] = this
            }
            // An unknown flowId emits nothing, but the course is still cached.
            flows[flowId]?.emit(
                CourseModulesData(
                    courseId = courseId,
                    modulesList = modules,
                )
            )
        } finally {
            mutex.unlock()
        }
    }

    suspend fun getNextLesson(courseId: String, moduleId: String, lessonId: String): Pair<Lesson, String> {
        mutex.lock()
        return try {
            val course = courses[courseId] ?: throw IllegalArgumentException(
                "You can't get next lesson without current course"
            )
            // This throws NoSuchElementException if moduleId is not in the course.
            val currentModule = course.first { it.id == moduleId }
            val currentPosition = currentModule.lessons.indexOfFirst {
                it.id == lessonId
            }
            // An unknown lessonId gives position -1, so the module's first lesson is returned.
            if (currentPosition == currentModule.lessons.size - 1) {
                // Last lesson of the module: continue with the first lesson of the next module
                val currentModulePosition = course.indexOfFirst {
                    it.id == moduleId
                }
                // From the last module this index is out of range and throws
                // IndexOutOfBoundsException.
                val newModule = course[currentModulePosition + 1]
                newModule.lessons.first() to newModule.id
            } else {
                currentModule.lessons[currentPosition + 1] to currentModule.id
            }
        } finally {
            mutex.unlock()
        }
    }

    suspend fun subscribe(): Pair<String, Flow2> {
        mutex.lock()
        try {
            val flowId = UUID.randomUUID().toString()
            val newFlow = MutableStateFlow<CourseModulesData?>(null)
            flows[flowId] = newFlow
            // The returned id is the flowId that getCourse later emits to.
            return flowId to Flow2(newFlow, 8)
        } finally {
            mutex.unlock()
        }
    }

    suspend fun clear() {
        mutex.lock()
        try {
            // Flows already handed out stay alive but receive no further emissions.
            courses.clear()
            flows.clear()
        } finally {
            mutex.unlock()
        }
    }
}
