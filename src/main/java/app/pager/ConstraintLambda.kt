/*
 * Applies one fixed set of layout constraints, chosen by an integer variant, to the scope object
 * it is invoked with. Both constructor values are read-only, so each instance applies the same
 * block every time it is invoked. Every branch anchors edges either to the edges of ref or to the
 * parent's edges, using fixed Dp margins. A branch only adds links and sets no other state, so the
 * class holds nothing between calls.
 */
package app.pager

import app.core.t_2
import app.ui.compose.g1_2
import e3.c0_2
import e3.d0_2
import e3.d_2
import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import app.ui8.ViewBindings
import androidx.compose.ui.unit.Dp

/**
 * ref is the anchor that every branch links against. variant is never checked, so any value
 * outside 0..27, such as 28 or -1, takes the else branch.
 */
class ConstraintLambda(val ref: ConstrainedLayoutReference, val variant: Int) : Function1<Any, Unit> {
    /**
     * scopeObj must be an ConstrainScope for variants 0 to 27 and a d0_2 for any other value, negatives
     * included. The unchecked cast throws ClassCastException on a mismatch.
     */
    override operator fun invoke(scopeObj: Any) {
        // Variants 0..27 constrain a single layout item; every other variant constrains a chain.
        when (variant) {
            // Top sits 16 dp below ref's top, and the other three edges go to the parent, so the
            // item fills the space from ref's top to the parent's bottom. It then passes d_2.c()
            // to both s.c and s.b.
            0 -> {
                val s = scopeObj as ConstrainScope
                s.top.linkTo(ref.top, Dp(16f))
                s.start.linkTo(s.parent.start)
                s.end.linkTo(s.parent.end)
                s.bottom.linkTo(s.parent.bottom)
                s.c(d_2.c())
                s.b(d_2.c())
            }
            // There is no top link: the bottom rests on ref's top, with a 66 dp inset on both
            // sides, so the item sits above ref.
            1 -> {
                val s = scopeObj as ConstrainScope
                s.start.linkTo(s.parent.start, Dp(66f))
                s.end.linkTo(s.parent.end, Dp(66f))
                s.bottom.linkTo(ref.top)
                s.c(d_2.c())
            }
            // Only the start edge uses linkTo here. The end edge goes through t_2.x with the same
            // 66f margin, passing 4 and the scope itself.
            2 -> {
                val s = scopeObj as ConstrainScope
                s.top.linkTo(ref.top)
                s.start.linkTo(s.parent.start, Dp(66f))
                t_2.x(s.end, s.parent.end, 66f, 4, s)
            }
            // Start and end both link to ref, which aligns the item horizontally with ref, 6 dp
            // below it.
            3 -> {
                val s = scopeObj as ConstrainScope
                s.top.linkTo(ref.bottom, Dp(6f))
                s.start.linkTo(ref.start)
                s.end.linkTo(ref.end)
            }
            4 -> {
                val s = scopeObj as ConstrainScope
                s.top.linkTo(ref.bottom, Dp(2f))
                s.start.linkTo(s.parent.start)
                s.end.linkTo(s.parent.end)
            }
            // The horizontal links come from ViewBindings.linkHorizontallyTo. Then s.a receives
            // ref's top and bottom, four zeros and 0.5f.
            5 -> {
                val s = scopeObj as ConstrainScope
                ViewBindings.linkHorizontallyTo(s, ref)
                s.a(ref.top, ref.bottom, 0f, 0f, 0f, 0f, 0.5f)
                s.c(c0_2(g1_2(7, 0.82857144f)))
            }
            // Aligns with ref's bottom rather than stacking under it, and keeps the end 8 dp from
            // the parent.
            6 -> {
                val s = scopeObj as ConstrainScope
                s.bottom.linkTo(ref.bottom)
                s.start.linkTo(s.parent.start)
                s.end.linkTo(s.parent.end, Dp(8f))
            }
            // Variants 7 and 8 differ only by this 6 dp gap below ref. Both finish with t_2.x
            // using 8f and 4.
            7 -> {
                val s = scopeObj as ConstrainScope
                s.top.linkTo(ref.bottom, Dp(6f))
                s.start.linkTo(s.parent.start)
                t_2.x(s.end, s.parent.end, 8f, 4, s)
            }
            8 -> {
                val s = scopeObj as ConstrainScope
                s.top.linkTo(ref.bottom)
                s.start.linkTo(s.parent.start)
                t_2.x(s.end, s.parent.end, 8f, 4, s)
            }
            9 -> {
                val s = scopeObj as ConstrainScope
                s.start.linkTo(ref.start)
                s.end.linkTo(s.parent.end)
                s.bottom.linkTo(s.parent.bottom)
                s.c(d_2.c())
            }
            // This is the only branch placed from the parent's top-start corner, with 16 dp on
            // each. ref sets only the end edge, 8 dp before ref's start.
            10 -> {
                val s = scopeObj as ConstrainScope
                s.top.linkTo(s.parent.top, Dp(16f))
                s.start.linkTo(s.parent.start, Dp(16f))
                t_2.x(s.end, ref.start, 8f, 4, s)
            }
            // Only top and start are linked, so the end edge has no horizontal constraint.
            11 -> {
                val s = scopeObj as ConstrainScope
                s.top.linkTo(ref.bottom, Dp(2f))
                s.start.linkTo(ref.start)
            }
            // There is no start link; the end sits 8 dp from the parent end.
            12 -> {
                val s = scopeObj as ConstrainScope
                s.a(ref.top, ref.bottom, 0f, 0f, 0f, 0f, 0.5f)
                s.end.linkTo(s.parent.end, Dp(8f))
            }
            // Fills the parent width below ref, with a 4 dp gap at both top and bottom.
            13 -> {
                val s = scopeObj as ConstrainScope
                s.top.linkTo(ref.bottom, Dp(4f))
                s.start.linkTo(s.parent.start)
                s.end.linkTo(s.parent.end)
                s.bottom.linkTo(s.parent.bottom, Dp(4f))
                s.c(d_2.c())
            }
            // Anchors the bottom-end corner: 8 dp above ref's top and 16 dp from the parent end.
            14 -> {
                val s = scopeObj as ConstrainScope
                s.bottom.linkTo(ref.top, Dp(8f))
                s.end.linkTo(s.parent.end, Dp(16f))
            }
            // Variants 15 and 16 mirror 7 and 8. The end is linked directly, and the start goes
            // through t_2.x with 0f and 6. They differ only by the 6 dp top gap.
            15 -> {
                val s = scopeObj as ConstrainScope
                s.top.linkTo(ref.bottom)
                s.end.linkTo(s.parent.end)
                t_2.x(s.start, s.parent.start, 0f, 6, s)
            }
            16 -> {
                val s = scopeObj as ConstrainScope
                s.top.linkTo(ref.bottom, Dp(6f))
                s.end.linkTo(s.parent.end)
                t_2.x(s.start, s.parent.start, 0f, 6, s)
            }
            17 -> {
                val s = scopeObj as ConstrainScope
                s.top.linkTo(ref.top)
                s.end.linkTo(s.parent.end)
                s.start.linkTo(s.parent.start)
                s.bottom.linkTo(s.parent.bottom)
                s.c(d_2.c())
                s.b(d_2.c())
            }
            // Lines up the item's bottom-end corner with ref's.
            18 -> {
                val s = scopeObj as ConstrainScope
                s.bottom.linkTo(ref.bottom)
                s.end.linkTo(ref.end)
            }
            // Places the item to the right of ref, 12 dp from ref's end. Variant 21 does the same
            // with a 24 dp gap and no top offset.
            19 -> {
                val s = scopeObj as ConstrainScope
                s.top.linkTo(ref.top, Dp(2f))
                s.start.linkTo(ref.end, Dp(12f))
            }
            20 -> {
                val s = scopeObj as ConstrainScope
                s.top.linkTo(ref.bottom, Dp(12f))
                s.start.linkTo(s.parent.start)
                t_2.x(s.end, s.parent.end, 0f, 6, s)
            }
            21 -> {
                val s = scopeObj as ConstrainScope
                s.top.linkTo(ref.top)
                s.start.linkTo(ref.end, Dp(24f))
            }
            // Identical to 23 except for the 22 dp gap above ref.
            22 -> {
                val s = scopeObj as ConstrainScope
                s.start.linkTo(s.parent.start)
                s.bottom.linkTo(ref.top, Dp(22f))
                t_2.x(s.end, s.parent.end, 0f, 6, s)
            }
            23 -> {
                val s = scopeObj as ConstrainScope
                s.start.linkTo(s.parent.start)
                s.bottom.linkTo(ref.top)
                t_2.x(s.end, s.parent.end, 0f, 6, s)
            }
            24 -> {
                val s = scopeObj as ConstrainScope
                s.bottom.linkTo(ref.top, Dp(8f))
                s.start.linkTo(s.parent.start)
                s.end.linkTo(s.parent.end)
            }
            // Variants 25 and 26 are mirror images. Both link top and bottom to ref, then place
            // the item 16 dp after ref's end or 16 dp before ref's start.
            25 -> {
                val s = scopeObj as ConstrainScope
                s.bottom.linkTo(ref.bottom)
                s.start.linkTo(ref.end, Dp(16f))
                s.top.linkTo(ref.top)
            }
            26 -> {
                val s = scopeObj as ConstrainScope
                s.bottom.linkTo(ref.bottom)
                s.end.linkTo(ref.start, Dp(16f))
                s.top.linkTo(ref.top)
            }
            // Only horizontal links are set here, so the item gets no vertical constraint.
            27 -> {
                val s = scopeObj as ConstrainScope
                s.start.linkTo(ref.end, Dp(12f))
                t_2.x(s.end, s.parent.end, 0f, 6, s)
            }
            else -> {
                // On this path parent links to ref's start and start links to ref's end. A
                // ConstrainScope passed with a variant such as 28 fails this cast.
                val s = scopeObj as d0_2
                s.parent.linkTo(ref.start)
                s.start.linkTo(ref.end)
            }
        }
    }
}
