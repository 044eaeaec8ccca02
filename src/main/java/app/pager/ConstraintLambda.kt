package app.pager

import app.core.t_2
import app.ui.compose.g1_2
import e3.c0_2
import e3.d0_2
import e3.d_2
import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import oc.ViewBindings

/**
 * One class serves every constraint block in this file, and the behaviour is fixed by variant at
 * construction. Renumbering a branch changes what every caller that passes that number gets.
 */
class ConstraintLambda(val ref: ConstrainedLayoutReference, val variant: Int) : Function1<Any, Unit> {
    /**
     * scopeObj must be an ConstrainScope for variants 0 to 27 and a d0_2 for any other value, negatives
     * included. The unchecked cast throws ClassCastException on a mismatch.
     */
    override operator fun invoke(scopeObj: Any) {
        // Variants 0..27 constrain a single layout item; every other variant constrains a chain.
        when (variant) {
            // Throughout, a 0f offset is passed together with 6 and a nonzero offset together with
            // 4. Edited or new rows keep that pairing.
            0 -> {
                val s = scopeObj as ConstrainScope
                lc.n_2.u(s.e, ref.c, 16f, 4)
                lc.n_2.v(s.d, s.c.b, 0f, 6)
                lc.n_2.v(s.f, s.c.d, 0f, 6)
                lc.n_2.u(s.g, s.c.e, 0f, 6)
                s.c(d_2.c())
                s.b(d_2.c())
            }
            1 -> {
                val s = scopeObj as ConstrainScope
                lc.n_2.v(s.d, s.c.b, 66f, 4)
                lc.n_2.v(s.f, s.c.d, 66f, 4)
                lc.n_2.u(s.g, ref.c, 0f, 6)
                s.c(d_2.c())
            }
            2 -> {
                val s = scopeObj as ConstrainScope
                lc.n_2.u(s.e, ref.c, 0f, 6)
                lc.n_2.v(s.d, s.c.b, 66f, 4)
                t_2.x(s.f, s.c.d, 66f, 4, s)
            }
            3 -> {
                val s = scopeObj as ConstrainScope
                lc.n_2.u(s.e, ref.e, 6f, 4)
                lc.n_2.v(s.d, ref.b, 0f, 6)
                lc.n_2.v(s.f, ref.d, 0f, 6)
            }
            4 -> {
                val s = scopeObj as ConstrainScope
                lc.n_2.u(s.e, ref.e, 2f, 4)
                lc.n_2.v(s.d, s.c.b, 0f, 6)
                lc.n_2.v(s.f, s.c.d, 0f, 6)
            }
            5 -> {
                val s = scopeObj as ConstrainScope
                ViewBindings.linkHorizontallyTo(s, ref)
                s.a(ref.c, ref.e, 0f, 0f, 0f, 0f, 0.5f)
                s.c(c0_2(g1_2(7, 0.82857144f)))
            }
            6 -> {
                val s = scopeObj as ConstrainScope
                lc.n_2.u(s.g, ref.e, 0f, 6)
                lc.n_2.v(s.d, s.c.b, 0f, 6)
                lc.n_2.v(s.f, s.c.d, 8f, 4)
            }
            // Same as variant 8 except for the 6f offset on the first call; the two are kept
            // separately, so a change to one does not reach the other.
            7 -> {
                val s = scopeObj as ConstrainScope
                lc.n_2.u(s.e, ref.e, 6f, 4)
                lc.n_2.v(s.d, s.c.b, 0f, 6)
                t_2.x(s.f, s.c.d, 8f, 4, s)
            }
            8 -> {
                val s = scopeObj as ConstrainScope
                lc.n_2.u(s.e, ref.e, 0f, 6)
                lc.n_2.v(s.d, s.c.b, 0f, 6)
                t_2.x(s.f, s.c.d, 8f, 4, s)
            }
            9 -> {
                val s = scopeObj as ConstrainScope
                lc.n_2.v(s.d, ref.b, 0f, 6)
                lc.n_2.v(s.f, s.c.d, 0f, 6)
                lc.n_2.u(s.g, s.c.e, 0f, 6)
                s.c(d_2.c())
            }
            10 -> {
                val s = scopeObj as ConstrainScope
                lc.n_2.u(s.e, s.c.c, 16f, 4)
                lc.n_2.v(s.d, s.c.b, 16f, 4)
                t_2.x(s.f, ref.b, 8f, 4, s)
            }
            11 -> {
                val s = scopeObj as ConstrainScope
                lc.n_2.u(s.e, ref.e, 2f, 4)
                lc.n_2.v(s.d, ref.b, 0f, 6)
            }
            12 -> {
                val s = scopeObj as ConstrainScope
                s.a(ref.c, ref.e, 0f, 0f, 0f, 0f, 0.5f)
                lc.n_2.v(s.f, s.c.d, 8f, 4)
            }
            13 -> {
                val s = scopeObj as ConstrainScope
                lc.n_2.u(s.e, ref.e, 4f, 4)
                lc.n_2.v(s.d, s.c.b, 0f, 6)
                lc.n_2.v(s.f, s.c.d, 0f, 6)
                lc.n_2.u(s.g, s.c.e, 4f, 4)
                s.c(d_2.c())
            }
            14 -> {
                val s = scopeObj as ConstrainScope
                lc.n_2.u(s.g, ref.c, 8f, 4)
                lc.n_2.v(s.f, s.c.d, 16f, 4)
            }
            // Same as variant 16 except that the first offset here is 0f rather than 6f with 4.
            15 -> {
                val s = scopeObj as ConstrainScope
                lc.n_2.u(s.e, ref.e, 0f, 6)
                lc.n_2.v(s.f, s.c.d, 0f, 6)
                t_2.x(s.d, s.c.b, 0f, 6, s)
            }
            16 -> {
                val s = scopeObj as ConstrainScope
                lc.n_2.u(s.e, ref.e, 6f, 4)
                lc.n_2.v(s.f, s.c.d, 0f, 6)
                t_2.x(s.d, s.c.b, 0f, 6, s)
            }
            // Same calls as variant 0, with the f and d lines swapped and ref.c taken at 0f with 6
            // instead of 16f with 4.
            17 -> {
                val s = scopeObj as ConstrainScope
                lc.n_2.u(s.e, ref.c, 0f, 6)
                lc.n_2.v(s.f, s.c.d, 0f, 6)
                lc.n_2.v(s.d, s.c.b, 0f, 6)
                lc.n_2.u(s.g, s.c.e, 0f, 6)
                s.c(d_2.c())
                s.b(d_2.c())
            }
            18 -> {
                val s = scopeObj as ConstrainScope
                lc.n_2.u(s.g, ref.e, 0f, 6)
                lc.n_2.v(s.f, ref.d, 0f, 6)
            }
            19 -> {
                val s = scopeObj as ConstrainScope
                lc.n_2.u(s.e, ref.c, 2f, 4)
                lc.n_2.v(s.d, ref.d, 12f, 4)
            }
            20 -> {
                val s = scopeObj as ConstrainScope
                lc.n_2.u(s.e, ref.e, 12f, 4)
                lc.n_2.v(s.d, s.c.b, 0f, 6)
                t_2.x(s.f, s.c.d, 0f, 6, s)
            }
            21 -> {
                val s = scopeObj as ConstrainScope
                lc.n_2.u(s.e, ref.c, 0f, 6)
                lc.n_2.v(s.d, ref.d, 24f, 4)
            }
            22 -> {
                val s = scopeObj as ConstrainScope
                lc.n_2.v(s.d, s.c.b, 0f, 6)
                lc.n_2.u(s.g, ref.c, 22f, 4)
                t_2.x(s.f, s.c.d, 0f, 6, s)
            }
            // Same as variant 22 except that ref.c is taken at 0f with 6 instead of 22f with 4.
            23 -> {
                val s = scopeObj as ConstrainScope
                lc.n_2.v(s.d, s.c.b, 0f, 6)
                lc.n_2.u(s.g, ref.c, 0f, 6)
                t_2.x(s.f, s.c.d, 0f, 6, s)
            }
            24 -> {
                val s = scopeObj as ConstrainScope
                lc.n_2.u(s.g, ref.c, 8f, 4)
                lc.n_2.v(s.d, s.c.b, 0f, 6)
                lc.n_2.v(s.f, s.c.d, 0f, 6)
            }
            25 -> {
                val s = scopeObj as ConstrainScope
                lc.n_2.u(s.g, ref.e, 0f, 6)
                lc.n_2.v(s.d, ref.d, 16f, 4)
                lc.n_2.u(s.e, ref.c, 0f, 6)
            }
            26 -> {
                val s = scopeObj as ConstrainScope
                lc.n_2.u(s.g, ref.e, 0f, 6)
                lc.n_2.v(s.f, ref.b, 16f, 4)
                lc.n_2.u(s.e, ref.c, 0f, 6)
            }
            27 -> {
                val s = scopeObj as ConstrainScope
                lc.n_2.v(s.d, ref.d, 12f, 4)
                t_2.x(s.f, s.c.d, 0f, 6, s)
            }
            else -> {
                // Reached for every variant outside 0 to 27, so an unlisted number lands here and
                // needs a d0_2 scope.
                val s = scopeObj as d0_2
                lc.n_2.v(s.c, ref.b, 0f, 6)
                lc.n_2.v(s.d, ref.d, 0f, 6)
            }
        }
    }
}
