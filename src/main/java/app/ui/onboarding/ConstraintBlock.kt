/*
 * Applies one of a fixed set of constraint recipes to a layout child, placing it against the
 * single reference `refs` and, for some recipes, against the parent. The integer `kind` picks the
 * recipe. The object is itself a `(ConstrainScope) -> Unit`, and `invoke` forwards straight to
 * `constrain`. The reference and kind are fixed at construction, so every call applies the same
 * links again.
 */
package app.ui.onboarding

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension
import kotlin.jvm.internal.Lambda

/**
 * `Lambda<Unit>(1)` records an arity of one, which matches the single `ConstrainScope` parameter
 * of the function type the class also implements.
 */
class ConstraintBlock(val refs: ConstrainedLayoutReference, val kind: Int) : Lambda<Unit>(1), (ConstrainScope) -> Unit {
    fun constrain(m: ConstrainScope) {
        // Kinds 0 and 2 give identical constraints, as do 1 and 3, 9 and 10, and 14 and the else
        // branch. Any kind below 0 or above 14 falls to the else branch, which pins all four sides
        // to `refs` and stretches both dimensions.
        when (kind) {
            0 -> {
                // Places the child 6.dp below `refs`, with no horizontal link.
                m.top.linkTo(refs.bottom, 6.dp)
            }
            1 -> {
                // Linking top to top and bottom to bottom centres the child vertically on `refs`
                // when their heights differ.
                m.top.linkTo(refs.top)
                m.bottom.linkTo(refs.bottom)
            }
            2 -> {
                m.top.linkTo(refs.bottom, 6.dp)
            }
            3 -> {
                m.top.linkTo(refs.top)
                m.bottom.linkTo(refs.bottom)
            }
            4 -> {
                m.top.linkTo(refs.top)
                m.end.linkTo(refs.end)
            }
            5 -> {
                m.top.linkTo(refs.bottom, 10.dp)
                val parent = m.parent
                val margin = 6.dp
                m.start.linkTo(parent.start, margin)
                m.end.linkTo(parent.end, margin)
                // `fillToConstraints` makes the width span the gap between the parent's start and
                // end margins. For example, a 360.dp parent gives a width of 348.dp.
                m.width = Dimension.fillToConstraints
            }
            6 -> {
                m.start.linkTo(refs.end, 2.dp)
                m.top.linkTo(refs.top)
                m.bottom.linkTo(refs.bottom)
            }
            7 -> {
                m.top.linkTo(refs.bottom, 2.dp)
                m.start.linkTo(refs.start)
                m.end.linkTo(refs.end)
                // Tying the bottom to the parent and filling the height stretches the child from
                // 2.dp under `refs` down to the parent's bottom.
                m.bottom.linkTo(m.parent.bottom)
                m.height = Dimension.fillToConstraints
            }
            8 -> {
                m.top.linkTo(refs.top)
                // Sits 12.dp after the end of `refs` and stretches its width to the parent's end.
                // Top and bottom are linked to different anchors while the height keeps its
                // default.
                m.start.linkTo(refs.end, 12.dp)
                val parent = m.parent
                m.end.linkTo(parent.end)
                m.bottom.linkTo(parent.bottom)
                m.width = Dimension.fillToConstraints
            }
            9 -> {
                val parent = m.parent
                val margin = 16.dp
                m.start.linkTo(parent.start, margin)
                m.end.linkTo(parent.end, margin)
                // Anchoring the bottom 12.dp above `refs` stacks the child on top of `refs`, with
                // 16.dp side margins.
                m.bottom.linkTo(refs.top, 12.dp)
                m.width = Dimension.fillToConstraints
            }
            10 -> {
                val parent = m.parent
                val margin = 16.dp
                m.start.linkTo(parent.start, margin)
                m.end.linkTo(parent.end, margin)
                m.bottom.linkTo(refs.top, 12.dp)
                m.width = Dimension.fillToConstraints
            }
            11 -> {
                val parent = m.parent
                val margin = 16.dp
                m.start.linkTo(parent.start, margin)
                m.end.linkTo(parent.end, margin)
                // Same as kind 9 except for an 8.dp gap above `refs`.
                m.bottom.linkTo(refs.top, 8.dp)
                m.width = Dimension.fillToConstraints
            }
            12 -> {
                val parent = m.parent
                m.top.linkTo(parent.top)
                m.start.linkTo(parent.start)
                m.bottom.linkTo(refs.top)
                // The width wraps its content while the height fills from the parent's top down to
                // the top of `refs`.
                m.width = Dimension.wrapContent
                m.height = Dimension.fillToConstraints
            }
            13 -> {
                val margin = 16.dp
                m.start.linkTo(m.parent.start, margin)
                // Holding the end 16.dp before the start of `refs` makes the width whatever room
                // is left between the parent's start margin and `refs`.
                m.end.linkTo(refs.start, margin)
                m.width = Dimension.fillToConstraints
            }
            14 -> {
                m.start.linkTo(refs.start)
                m.end.linkTo(refs.end)
                m.bottom.linkTo(refs.bottom)
                m.top.linkTo(refs.top)
                // Both dimensions fill, so the child takes exactly the bounds of `refs`.
                m.width = Dimension.fillToConstraints
                m.height = Dimension.fillToConstraints
            }
            else -> {
                m.start.linkTo(refs.start)
                m.end.linkTo(refs.end)
                m.bottom.linkTo(refs.bottom)
                m.top.linkTo(refs.top)
                m.width = Dimension.fillToConstraints
                m.height = Dimension.fillToConstraints
            }
        }
    }

    /**
     * Called when the object is used as a function; it only forwards the scope to `constrain`.
     */
    override fun invoke(m: ConstrainScope) {
        constrain(m)
    }
}
