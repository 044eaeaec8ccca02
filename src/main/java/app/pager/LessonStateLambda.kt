/*
 * Acts as a one-argument function whose behaviour depends on id. Id 0 sets testTagsAsResourceId on
 * a semantics receiver, ids 1 and 2 return a copy of ReadLessonState with a changed page position,
 * and other ids add ConstraintLayout links. invoke casts its argument to the type that id expects,
 * so the wrong type throws ClassCastException. The companion keeps one shared instance for each
 * id.
 */
package app.pager

import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import app.lesson.ReadLessonState
import kotlin.jvm.internal.Lambda

class LessonStateLambda(@JvmField val id: Int) : Lambda<Any?>(1), (Any?) -> Any? {

    /**
     * Id 1 steps forward; any other id subtracts one, so position 3 becomes 2. With an empty
     * contentList, lastIndex is -1, so id 1 keeps the position unchanged.
     */
    fun changeState(state: ReadLessonState): ReadLessonState = when (id) {
        1 -> {
            val next = state.pagePosition + 1
            // Stays on the last page instead of moving past it
            state.copy(pagePosition = if (next > state.contentList.lastIndex) state.pagePosition else next)
        }
        else -> state.copy(pagePosition = state.pagePosition - 1)
    }

    /**
     * Id 3 pins to the bottom-end corner and the default case pins to the bottom-start corner,
     * both with a 24dp side margin and a 32dp bottom margin. Id 4 spans the width below a 12dp top
     * margin, and id 5 sits 28dp from the top.
     */
    fun constrain(scope: ConstrainScope) {
        val parent = scope.parent
        when (id) {
            3 -> {
                scope.end.linkTo(parent.end, 24.dp)
                scope.bottom.linkTo(parent.bottom, 32.dp)
            }
            4 -> {
                scope.top.linkTo(parent.top, 12.dp)
                scope.start.linkTo(parent.start, 16.dp)
                scope.end.linkTo(parent.end, 16.dp)
            }
            5 -> {
                scope.top.linkTo(parent.top, 28.dp)
                // Linking both start and end to the parent without margins centres the element
                // horizontally.
                scope.end.linkTo(parent.end)
                scope.start.linkTo(parent.start)
            }
            else -> {
                scope.start.linkTo(parent.start, 24.dp)
                scope.bottom.linkTo(parent.bottom, 32.dp)
            }
        }
    }

    @OptIn(ExperimentalComposeUiApi::class)
    override fun invoke(p1: Any?): Any? = when (id) {
        0 -> {
            (p1 as SemanticsPropertyReceiver).testTagsAsResourceId = true
            Unit
        }
        // The state is copied, not changed in place, so callers must use the returned
        // ReadLessonState.
        1, 2 -> changeState(p1 as ReadLessonState)
        else -> {
            constrain(p1 as ConstrainScope)
            Unit
        }
    }

    /**
     * invoke keeps no per-call data, so these instances can be shared by every caller.
     */
    companion object {
        @JvmField
        val SEMANTICS = LessonStateLambda(0)

        @JvmField
        val INCREMENT_STATE = LessonStateLambda(1)

        @JvmField
        val DECREMENT_STATE = LessonStateLambda(2)

        @JvmField
        val CONSTRAIN_FIRST = LessonStateLambda(3)

        @JvmField
        val CONSTRAIN_SECOND = LessonStateLambda(4)

        @JvmField
        val CONSTRAIN_THIRD = LessonStateLambda(5)

        @JvmField
        val CONSTRAIN_FOURTH = LessonStateLambda(6)
    }
}
