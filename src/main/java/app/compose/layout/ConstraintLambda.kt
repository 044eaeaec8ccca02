package app.compose.layout

import androidx.constraintlayout.compose.ConstrainScope
import kotlin.jvm.internal.Lambda
import androidx.compose.ui.unit.Dp

class ConstraintLambda(private val arity: Int) : Lambda<Unit>(1), Function1<ConstrainScope, Unit> {

    override fun invoke(p1: ConstrainScope) {
        applyConstraints(p1)
    }

    // The last argument of each link call is the default-parameter mask.
    fun applyConstraints(constraintScope: ConstrainScope) {
        // Arity 0 links three anchors to the parent with no margin; any other value links two
        // anchors with a 6f margin.
        when (this.arity) {
            0 -> {
                val parent = constraintScope.parent
                constraintScope.top.linkTo(parent.top)
                constraintScope.start.linkTo(parent.start)
                constraintScope.end.linkTo(parent.end)
            }

            else -> {
                val parent = constraintScope.parent
                // Both links in this branch use the same margin.
                val margin = 6f
                constraintScope.bottom.linkTo(parent.bottom, Dp(margin))
                constraintScope.start.linkTo(parent.start, Dp(margin))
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
