/*
 * Keeps a mutex-guarded in-memory list of courses fetched from repository.api and pushes changes
 * into state flows that callers register under random UUID keys. createCoursesFlow and
 * createCourseFlow hand out those keys, and fetchPage needs a list key. applyAtCourse and
 * increaseCourseProgress change a cached course and re-emit it to the registered flows. Each
 * public method holds the lock for its whole body, network calls included.
 */
package app.course.cache

import app.fasting.model.BufferTokens as HasCoursesFeatureFlags
import app.fasting.model.BufferMarker as PageLoaded
import app.recipe.BatchService
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.sync.Mutex
import app.ui4.nullIfNegative
import tech.torravel.fastingapp.data.network.model.insights.CourseApiModel
import java.util.UUID

class CourseCache(private val repository: BatchService) : CourseStore {

    /**
     * kotlinx Mutex is not reentrant, so the private helpers below never lock and rely on the
     * caller already holding it.
     */
    private val mutex = Mutex()
    /**
     * Kept in display order with unique ids: fetchPage emits prefixes of it, and prependCourse
     * moves applied courses to index 0.
     */
    private val courses = mutableListOf<CourseApiModel>()
    private val listFlows = HashMap<String, MutableStateFlow<CourseResult>>()
    private val courseFlows = HashMap<String, MutableStateFlow<CourseApiModel?>>()
    /**
     * Only clear sets this back to true.
     */
    private var hasMore = true

    override suspend fun applyAtCourse(courseId: String) {
        mutex.lock(null)
        try {
            val resourceId = repository.api.applyToCourse(courseId = courseId).dataTimeStr
            // first throws NoSuchElementException for an uncached id, and the finally block still
            // releases the lock.
            var courseOptional = courses.first { it.id == courseId }
            courseFlows.asSequence().map { it.value }.filter { it.value?.id == courseId }
                .forEach { courseFlow ->
                    courseFlow.emit(
                        courseOptional.copy(
                            appliedAt = resourceId
                        )
                    )
                }
            //move this updated Course with new Flag to Top
            prependCourse(courseOptional, resourceId)
        } finally {
            mutex.unlock(null)
        }
    }

    override suspend fun fetchPage(periodId: String, page: Int, pageSize: Int) {
        mutex.lock(null)
        try {
            // The key is a UUID from createCoursesFlow; an unknown key emits nothing.
            val flow = listFlows[periodId] ?: return
            // Pages count from 1: page 2 with pageSize 10 gives offset 20, so with 10 cached
            // courses and hasMore true, page 2 is fetched, then the first 20 courses are emitted.
            val offset = page * pageSize
            if (courses.size < offset && hasMore) {
                loadCourses(periodId, page, pageSize)
            }
            // nextPage turns null once hasMore is false.
            flow.emit(
                CourseResult(
                    courses = courses.take(pageSize * page),
                    status = PageLoaded.EMPTY,
                    nextPage = if (hasMore) page + 1 else null,
                )
            )
        } finally {
            mutex.unlock(null)
        }
    }

    private suspend fun loadCourses(periodId: String, page: Int, pageSize: Int) {
        // Publishes an empty list with SUFFIX status before the request; requireNotNull cannot
        // fail when called from fetchPage, which already checked the key.
        requireNotNull(listFlows[periodId]).emit(
            CourseResult(
                courses = emptyList(),
                status = HasCoursesFeatureFlags.SUFFIX,
                nextPage = page,
            )
        )

        // let's load only if more
        if (hasMore) {
            repository.api.getCourses(
                page = page,
                perPage = pageSize,
            ).let { data ->
                mergeCourses(data.items)
                // Example: totalItems 25 with 20 cached keeps hasMore true; once 25 are cached it
                // turns false.
                hasMore = data.info.totalItems > courses.size
            }
        }
    }

    override suspend fun getCourse(courseId: String): CourseApiModel {
        mutex.lock(null)
        try {
            // indexOfFirst gives -1 when absent; that index goes through nullIfNegative, and a
            // null result falls back to the network load below.
            val founded: CourseApiModel =
                nullIfNegative(courses.indexOfFirst { it.id == courseId })?.let { courses[it] }
                    ?: getCourseModules(courseId)
            // A freshly loaded course is appended at the end; a cached one is skipped because its
            // id already exists.
            mergeCourses(listOf(founded))
            return founded
        } finally {
            mutex.unlock(null)
        }
    }

    // Loads the course from its modules when it is not cached yet
    private suspend fun getCourseModules(courseModulesId: String): CourseApiModel {
        // Missing text becomes empty strings, colors default to #FFFFFF and counts to 0, while
        // appliedAt passes through unchanged.
        val courseModules = repository.api.getCourseModules(courseModulesId)
        return CourseApiModel(
            id = courseModules.courseId,
            name = courseModules.name ?: "",
            image = courseModules.image ?: "",
            color = courseModules.color ?: "#FFFFFF",
            progressColor = courseModules.progressColor ?: "#FFFFFF",
            lessonsCompletedCount = courseModules.lessonsCompletedCount ?: 0,
            lessonsCount = courseModules.lessonsCount ?: 0,
            status = courseModules.status ?: "",
            appliedAt = courseModules.appliedAt,
            description = courseModules.description ?: "",
            reviewer = CourseApiModel.Reviewer(
                firstName = courseModules.reviewer?.firstName ?: "",
                lastName = courseModules.reviewer?.lastName ?: "",
                jobTitle = courseModules.reviewer?.jobTitle ?: "",
                image = courseModules.reviewer?.image ?: ""
            )
        )
    }


    override suspend fun increaseCourseProgress(courseId: String) {
        mutex.lock(null)
        try {
            var courseOptional = courses.first { it.id == courseId }
            // Inside also, it is still the old course: its index is found, a copy with
            // lessonsCompletedCount plus one (3 becomes 4) replaces it, and courseOptional then
            // holds that copy while course keeps the old object, used only for its id.
            val course = courseOptional.also {
                val index = courses.indexOf(courseOptional)
                courseOptional = it.copy(
                    lessonsCompletedCount = it.lessonsCompletedCount + 1
                )
                courses[index] = courseOptional
            }
            //update course in courseFlows
            courseFlows.values.asSequence().map { it }.filter { it.value?.id == courseId }
                .forEach { courseFlow ->
                    courseFlow.emit(courseOptional)
                }

            //update course in listFlows
            listFlows.values.asSequence().map { it }
                .filter { flow -> flow.value.courses.any { it.id == courseId } }
                .forEach { it ->
                    val coursePack = it.value
                    // Replaces by id, so each list keeps its order and length.
                    it.emit(coursePack.withCourses(coursePack.courses.map {
                        if (it.id == course.id) courseOptional else it
                    }))
                }
        } finally {
            mutex.unlock(null)
        }
    }

    override suspend fun createCourseFlow(courseId: String): Pair<String, MutableStateFlow<CourseApiModel?>> {
        mutex.lock(null)
        try {
            val uuid = UUID.randomUUID().toString()
            // Starts as the cached course or null; nothing is fetched here.
            return uuid to MutableStateFlow(
                courses.firstOrNull { it.id == courseId }
            ).also {
                courseFlows[uuid] = it
            }
        } finally {
            mutex.unlock(null)
        }
    }

    override suspend fun createCoursesFlow(): Pair<String, MutableStateFlow<CourseResult>> {
        mutex.lock(null)
        try {
            val uuid = UUID.randomUUID().toString()
            return uuid to MutableStateFlow(
                CourseResult(
                    courses = emptyList(),
                    status = HasCoursesFeatureFlags.PREFIX,
                    nextPage = 1,
                )
            ).also {
                listFlows[uuid] = it
            }
        } finally {
            mutex.unlock(null)
        }
    }

    override suspend fun clear() {
        mutex.lock(null)
        try {
            // courseFlows is not cleared, so per-course flows stay registered with their last
            // value.
            courses.clear()
            listFlows.clear()
            hasMore = true
        } finally {
            mutex.unlock(null)
        }
    }

    private fun mergeCourses(data: List<CourseApiModel>) {
        val existingIds = courses.map { it.id }
        val arrayList = mutableListOf<CourseApiModel>()
        // Ids are checked only against the cache as it was before the call, so an id repeated
        // within data is added each time.
        data.forEach { course ->
            if(!existingIds.contains(course.id))arrayList.add(course)
        }
        courses.addAll(arrayList)
    }

    private suspend fun prependCourse(course: CourseApiModel, resourceId: String) {
        courses.remove(course)
        courses.add(0, course.copy(
            appliedAt = resourceId
        ))
        // Each list flow gets as many courses as it showed before: with 20 shown, it gets the
        // applied course first and the next 19 cached; a flow showing none stays empty.
        listFlows.values.toList().forEach {
            it.emit(it.value.withCourses(courses.take(it.value.courses.size)))
        }
    }

}
