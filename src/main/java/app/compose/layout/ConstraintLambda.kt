/*
 * Applies one of two preset constraint sets to a layout scope; invoke forwards its argument to
 * applyConstraints, and the companion keeps one shared instance of each set.
 */
package app.compose.layout

import e3.m_2
import kn.r_2

class ConstraintLambda(private val arity: Int) : r_2(1), Function1<m_2, Unit> {

    override fun invoke(p1: m_2) {
        applyConstraints(p1)
    }

    // The last argument of each link call is the default-parameter mask.
    fun applyConstraints(constraintScope: m_2) {
        // Any arity other than 0 takes the second branch, so only 0 and 1 are created in the
        // companion.
        when (this.arity) {
            0 -> {
                val parent = constraintScope.c
                lc.n_2.u(constraintScope.e, parent.c, 0.0f, 6)
                lc.n_2.v(constraintScope.d, parent.b, 0.0f, 6)
                lc.n_2.v(constraintScope.f, parent.d, 0.0f, 6)
            }

            else -> {
                val parent = constraintScope.c
                // Both links here share a 6f margin, while the first branch passes 0.0f to all
                // three.
                val margin = 6f
                lc.n_2.u(constraintScope.g, parent.e, margin, 4)
                lc.n_2.v(constraintScope.d, parent.b, margin, 4)
            }
        }
    }

    companion object {
        @JvmField
        val constrainToParentEdges = ConstraintLambda(0)

        @JvmField
        val constrainToStartEnd = ConstraintLambda(1)
    }
}
