/*
 * Turns receiver-style configuration blocks into plain one-argument functions and holds shared
 * preset instances for semantics and ConstraintLayout anchoring.
 */
package app.actions

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.semantics.testTagsAsResourceId

/**
 * The private constructor means only the companion presets exist; invoke runs the stored block
 * with the argument as its receiver.
 */
internal class ConstraintLambda<T> private constructor(
    private val constraintScopeAction: T.() -> Unit
) : (T) -> Unit {
    override fun invoke(p1: T) {
        p1.constraintScopeAction()
    }

    @OptIn(ExperimentalComposeUiApi::class)
    companion object {
        val semanticsKey = ConstraintLambda<SemanticsPropertyReceiver> { testTagsAsResourceId = true }

        /**
         * Anchors to the parent's top edge, not its vertical centre, with 16dp margins on start,
         * end and top.
         */
        val centerConstraint = ConstraintLambda<ConstrainScope> {
            start.linkTo(parent.start, margin = 16.dp)
            end.linkTo(parent.end, margin = 16.dp)
            top.linkTo(parent.top, margin = 16.dp)
        }

        val bottomConstraint = ConstraintLambda<ConstrainScope> {
            start.linkTo(parent.start)
            end.linkTo(parent.end)
            bottom.linkTo(parent.bottom, margin = 16.dp)
        }
    }
}
