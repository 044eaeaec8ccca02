/*
 * Provides two reusable constraint blocks picked by kind. Kind 0 pins a horizontal chain's start
 * and end to the parent. Any other kind pins an element's start, end and top to the parent. The
 * two companion instances serve as the shared blocks.
 */
package app.ui.onboarding

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.HorizontalChainScope

class ConstraintBlockLambda(
    private val kind: Int,
) : Function1<Any, Unit> {

    override fun invoke(scope: Any) {
        when (this.kind) {
            0 -> {
                // A scope of the other type fails this cast with ClassCastException.
                val chainScope = scope as HorizontalChainScope
                chainScope.start.linkTo(chainScope.parent.start)
                chainScope.end.linkTo(chainScope.parent.end)
            }

            else -> {
                val constrainScope = scope as ConstrainScope
                constrainScope.start.linkTo(constrainScope.parent.start)
                constrainScope.end.linkTo(constrainScope.parent.end)
                constrainScope.top.linkTo(constrainScope.parent.top)
            }
        }
    }

    companion object {
        val constrainBlock: ConstraintBlockLambda = ConstraintBlockLambda(0)

        val constrainAsBlock: ConstraintBlockLambda = ConstraintBlockLambda(1)
    }
}
