/*
 * Loads one course by id through the courses view model's apply-course interactor manager,
 * suspending until loadCourse returns.
 */
package app.insights4

import kotlinx.coroutines.CoroutineScope
import tech.torravel.fastingapp.ui.insights.CoursesViewModel

class CourseLoadLambda(
    private val viewModel: CoursesViewModel,
    private val courseId: String,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        viewModel.applyCourseInteractor.manager.loadCourse(courseId)
    }
}
