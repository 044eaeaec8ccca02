/*
 * Runs as a suspend block that passes OnScreenLoad to the fragment's module through handleEvent.
 */
package app.coursepage

import app.coursepage2.OnScreenLoad
import kotlinx.coroutines.CoroutineScope
import tech.torravel.fastingapp.ui.courses.details.CoursePageFragment

class CoursePageEventLambda(
    private val fragment: CoursePageFragment,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val vm = fragment.module
        val event = OnScreenLoad
        vm.handleEvent(event)
    }
}
