/*
 * Draws one course-list entry according to its CourseUi subtype. A CourseContent becomes a course
 * card whose click callback is kept in a composer slot. A CoursePlaceholder becomes an empty gap
 * sized from the packed padding value. Any other subtype emits an empty group. Each branch opens
 * and closes its own group under a distinct key, so changing an entry's subtype gives the composer
 * different content rather than the same group.
 */
package app.course2

import androidx.compose.foundation.layout.FillElement
import callbacks.CallbackAdapters
import cards.CourseCards
import coursemodel.CourseContent
import coursemodel.CoursePlaceholder
import coursemodel.CourseUi
import functional.FourArgFunction
import kotlin.jvm.internal.Lambda
import androidx.compose.runtime.Composer
import runtime.Slots
import ui.BaseModifier
import units.SizePacking
import widgets.Gaps
import androidx.compose.foundation.layout.size
import androidx.compose.ui.unit.Dp

class CourseContentLambda(
    @JvmField val mode: Int,
    @JvmField val padding: Long,
    @JvmField val onClick: Function1<Any?, Any?>
) : Lambda<Any?>(4), FourArgFunction {
    override fun call(scopeArg: Any?, courseArg: Any?, composerArg: Any?, changedArg: Any?): Any {
        val courseUi = courseArg as CourseUi
        val composer = composerArg as Composer
        // The checks run in order, so a value that is neither CourseContent nor CoursePlaceholder
        // falls through to the empty group.
        if (courseUi is CourseContent) {
            val state = composer as Composer
            state.startGroup(-1822252682)
            val course = courseUi.course
            val padding = this.padding
            state.startGroup(1157296644)
            val click = onClick
            val clickChanged = state.changed(click)
            val slot = state.nextSlot()
            // Reuse the stored callback unless the click handler changed.
            val callback = if (clickChanged || slot === Slots.EMPTY) CallbackAdapters.wrap(3, click, state) else slot
            state.endGroup(false)
            @Suppress("UNCHECKED_CAST")
            CourseCards.card(course, padding, null, callback as Function1<Any?, Any?>, state, mode shr 6 and 0x70, 4)
            state.endGroup(false)
        } else if (courseUi is CoursePlaceholder) {
            val state = composer as Composer
            state.startGroup(-1822252295)
            val modifier = BaseModifier.EMPTY
            val fillElement: FillElement = androidx.compose.foundation.layout.c_2.a
            // The packed padding Long doubles as the placeholder's size: SizePacking splits it
            // into a width and a height, and each is wrapped in Dp.
            val size = padding
            Gaps.gap(
                modifier.size(Dp(SizePacking.width(size)), Dp(SizePacking.height(size))),
                state,
                0,
                0
            )
            state.endGroup(false)
        } else {
            // Even with nothing to draw, the group is opened and closed so that start and end
            // calls stay balanced.
            val state = composer as Composer
            state.startGroup(-1822252151)
            state.endGroup(false)
        }
        return Unit
    }
}
