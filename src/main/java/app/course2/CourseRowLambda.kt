/*
 * Fills a lazy list with one entry per course in content.courses. The two IndexedSelectors take
 * per-item values from CourseLayoutLambda kinds 4 (id) and 5 (type), and a ComposableBlock
 * wrapping CourseListItemLambda draws each entry.
 */
package app.course2

import composables.ComposableBlock
import app.courses.CoursesState
import kotlin.jvm.internal.Lambda
import lazylist.ListBuilder
import lazylist.ListBuilderImpl
import selectors.IndexedSelector

class CourseRowLambda(
    @JvmField val content: CoursesState,
    @JvmField val padding: Long,
    @JvmField val onClick: Function1<Any?, Any?>,
    @JvmField val mode: Int
) : Lambda<Any?>(1), Function1<Any?, Any?> {
    override fun invoke(scopeArg: Any?): Any {
        val scope = scopeArg as ListBuilder
        val courses = content.courses
        val titleText = CourseLayoutLambda.TITLE_TEXT
        val subtitleText = CourseLayoutLambda.SUBTITLE_TEXT
        val size = courses.size
        val titleRow = IndexedSelector(11, courses, titleText)
        val subtitleRow = IndexedSelector(12, courses, subtitleText)
        val listItems = CourseListItemLambda(courses, padding, onClick, mode)
        // This local content shadows the property of the same name for the rest of invoke.
        val content = ComposableBlock(listItems, true, -632812321)
        (scope as ListBuilderImpl).appendItems(size, titleRow, subtitleRow, content)
        return Unit
    }
}
