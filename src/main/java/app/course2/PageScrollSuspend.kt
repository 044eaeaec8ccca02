/*
 * Scrolls the list to the state's selectedIndex when it runs; a negative index leaves the list
 * where it is.
 */
package app.course2

import app.courses.CoursesState
import lazylist.ListScrollState
import support.TaskScope

class PageScrollSuspend(
    @JvmField val pageInfo: CoursesState,
    @JvmField val pager: ListScrollState
) : suspend (TaskScope) -> Unit {
    override suspend fun invoke(scope: TaskScope) {
        val index = pageInfo.selectedIndex
        if (index >= 0) {
            ListScrollState.scrollTo(pager, index)
        }
    }
}
