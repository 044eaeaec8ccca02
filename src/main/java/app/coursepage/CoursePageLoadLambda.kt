/*
 * Coroutine body that takes the id from the view model's state and has its holder's manager, cast
 * to CourseCache, load that course.
 */
package app.coursepage

import app.course.cache.CourseCache
import kotlinx.coroutines.CoroutineScope
import tech.torravel.fastingapp.ui.courses.details.CoursePageViewModel

class CoursePageLoadLambda(
    val viewModel: CoursePageViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        val holder = viewModel.courseManagerHolder
        val id = viewModel.state.id
        (holder.manager as CourseCache).loadCourse(id)
    }
}
