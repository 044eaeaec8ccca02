/*
 * Packs many small single-argument lambdas into one class, chosen by an integer kind. invoke
 * dispatches on kind: 0, 1 and 3 set layout constraints; 2, 7, 8 and 9 apply semantics; 4 and 5
 * read a CourseUi's id and type; 6 builds an enter/exit transition pair; all other kinds add list
 * rows. The companion holds one shared instance per kind from 0 to 13, and other code uses these
 * constants instead of building new instances. Only kinds 4, 5 and 6 return a value other than
 * Unit.
 */
package app.course2

import constraints.ConstraintBuilder
import constraints.Sizing
import coursemodel.CourseUi
import kotlin.jvm.internal.Lambda
import lazylist.ListBuilder
import links.AnchorLinks
import semantics.SemanticsReceiver
import semantics.SemanticsTags
import transitions.TransitionPair
import tweens.Tweens

class CourseLayoutLambda(@JvmField val kind: Int) : Lambda<Any?>(1), Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any? {
        // Any kind not listed here, including a negative one, falls to addRowItems.
        when (kind) {
            0, 1, 3 -> constrain(value as ConstraintBuilder)
            2, 7, 8, 9 -> applySemantics(value as SemanticsReceiver)
            4 -> return (value as CourseUi).id
            5 -> return (value as CourseUi).type
            6 -> {
                // A fresh TransitionPair is built on every call from two timed tweens, so callers
                // get a new object each time.
                val enter = androidx.compose.animation.b_2.d(Tweens.timed(220, 90, null, 4), 2)
                val exit = androidx.compose.animation.b_2.e(Tweens.timed(90, 0, null, 6), 2)
                return TransitionPair(enter, exit)
            }
            else -> addRowItems(value as ListBuilder)
        }
        return Unit
    }

    fun constrain(scope: ConstraintBuilder) {
        // Kind 3 reaches the else branch, because invoke routes only kinds 0, 1 and 3 here.
        when (kind) {
            // Kind 0 anchors the bottom to the parent's bottom with no margin, then centres
            // horizontally between the parent's start and end with a bias of 0.5.
            0 -> {
                val bottom = scope.bottom
                val parent = scope.parent
                AnchorLinks.linkHorizontal(bottom, parent.bottom, 0.0f, 6)
                val start = parent.start
                val end = parent.end
                val margin = 0f
                // Centered between the parent's edges.
                scope.centerBetween(start, end, margin, margin, margin, margin, 0.5f)
            }
            // Kind 1 pins the top, bottom and end to the parent with a 16f margin each, and sets
            // the width to fillConstraints so it follows those links.
            1 -> {
                val top = scope.top
                val parent = scope.parent
                val parentTop = parent.top
                val margin = 16f
                AnchorLinks.linkHorizontal(top, parentTop, margin, 4)
                AnchorLinks.linkHorizontal(scope.bottom, parent.bottom, margin, 4)
                AnchorLinks.linkVertical(scope.end, parent.end, margin, 4)
                scope.setWidth(Sizing.fillConstraints())
            }
            else -> {
                // Other kinds place the start 25f from the parent's start and the top 16f below
                // the parent's top, leaving the other edges free.
                val start = scope.start
                val parent = scope.parent
                AnchorLinks.linkVertical(start, parent.start, 25f, 4)
                AnchorLinks.linkHorizontal(scope.top, parent.top, 16f, 4)
            }
        }
    }

    fun addRowItems(scope: ListBuilder) {
        // Kinds 10 and 11 add two items; kind 12 and every other kind add four, each with its own
        // RowItemContents.
        when (kind) {
            10 -> ListBuilder.addItems(scope, 2, RowItemContents.FIRST)
            11 -> ListBuilder.addItems(scope, 2, RowItemContents.SECOND)
            12 -> ListBuilder.addItems(scope, 4, RowItemContents.THIRD)
            else -> ListBuilder.addItems(scope, 4, RowItemContents.FOURTH)
        }
    }

    /**
     * Kinds 2, 7, 8 and 9 all apply the same tag, so they behave the same here.
     */
    fun applySemantics(receiver: SemanticsReceiver) {
        SemanticsTags.tag(receiver)
    }

    companion object {
        @JvmField
        val CONSTRAIN_START = CourseLayoutLambda(0)

        @JvmField
        val CONSTRAIN_CENTER = CourseLayoutLambda(1)

        @JvmField
        val SEMANTICS_ROOT = CourseLayoutLambda(2)

        @JvmField
        val CONSTRAIN_END = CourseLayoutLambda(3)

        /**
         * Kind 4 returns the CourseUi id; CourseRowLambda passes it as the first per-item
         * selector.
         */
        @JvmField
        val TITLE_TEXT = CourseLayoutLambda(4)

        @JvmField
        val SUBTITLE_TEXT = CourseLayoutLambda(5)

        /**
         * Used by CourseListItemLambda as the transition for switching item content.
         */
        @JvmField
        val CONTENT_TRANSITION = CourseLayoutLambda(6)

        @JvmField
        val SEMANTICS_LABEL = CourseLayoutLambda(7)

        @JvmField
        val SEMANTICS_ACTION = CourseLayoutLambda(8)

        @JvmField
        val SEMANTICS_HINT = CourseLayoutLambda(9)

        @JvmField
        val ROW_ITEM_SMALL = CourseLayoutLambda(10)

        @JvmField
        val ROW_ITEM_MEDIUM = CourseLayoutLambda(11)

        @JvmField
        val ROW_ITEM_LARGE = CourseLayoutLambda(12)

        @JvmField
        val ROW_ITEM_XLARGE = CourseLayoutLambda(13)
    }
}
