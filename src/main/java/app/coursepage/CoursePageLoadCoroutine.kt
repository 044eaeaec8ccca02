/*
 * Suspend loading steps for a course page, each reading from and writing into one shared
 * CoursePageViewModel. The title and next-lesson loaders store their first values on the model and
 * route their flows into its state. For a course not yet applied, a Room flow on opened_courses_id
 * is fed into the model.
 */
package app.coursepage

import app.course.cache.CourseCache
import app.database.query.QueryCallable
import app.entity.OpenedCourseIdEntity
import app.flow.StateCollector
import app.transform.FlowTransform
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import androidx.room.CoroutinesRoom
import tech.torravel.fastingapp.ui.courses.details.CoursePageViewModel
import androidx.room.RoomSQLiteQuery

class CoursePageLoadCoroutine(private val model: CoursePageViewModel) {
    /**
     * Runs CoursePageLoadLambda on the IO dispatcher and suspends until it finishes.
     */
    suspend fun loadLambda() {
        withContext(
            context = Dispatchers.IO, block = CoursePageLoadLambda(model)
        )
    }

    suspend fun loadCourseTitle() {
        val courseInfo = model.courseInfoUseCase.getCourseTitleAndImage(model.course.id)
        model.courseTitle = courseInfo.first
        val courseInfoFlow = courseInfo.second
        val courseInfoState = StateCollector(1, model.state)
        // collect suspends until the flow completes, so this call does not return while the title
        // flow stays open.
        courseInfoFlow.collect(courseInfoState)
    }

    suspend fun loadNextLesson() {
        val nextLesson = model.nextLessonUseCase.getNextLessonInfo()
        model.nextLessonId = nextLesson.first
        // combine waits until both flows have emitted once, then maps again on each later emission
        // from either.
        val combineNextLesson = combine(model.state, nextLesson.second, LessonStateMapper)
        model.update(LessonStateAction(2, null), combineNextLesson)
        (model.courseCache.impl as CourseCache).getCourse(
            nextLesson.first, model.course.id
        )
    }

    suspend fun observeCourseOpened() {
        val course = model.course
        // Applied courses skip this check, so no opened-course flow is attached.
        if (!course.isApplied) {
            val id = course.id
            val dao = model.lessonRepositoryHolder.repository.database.openedCourseDao()
            // Emits whether this course id is already stored as opened
            val query = RoomSQLiteQuery.acquire("SELECT EXISTS (SELECT 1 FROM opened_courses_id where course_id=?)", 1)
            // Binds the course id to the query's single placeholder, matching the argument count 1
            // given at acquire.
            query.bindString(1, id)
            // Room re-runs the query when this table is invalidated.
            val tables = arrayOf("opened_courses_id")
            val getOpenedCourse = CoroutinesRoom.createFlow(dao.database, false, tables, QueryCallable(dao, 8, query))
            val openCourse = FlowTransform(getOpenedCourse, 8)
            model.update(CourseUpdate(2, null), openCourse)
        }
    }

    suspend fun markCourseOpened() {
        model.progressRepositoryHolder.repository.database.openedCourseDao()
            .insert(OpenedCourseIdEntity(model.course.id))
    }
}
