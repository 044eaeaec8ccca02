/*
 * Has the function shape that Compose semantics blocks take. Each invoke goes through
 * applySemantics, which passes the receiver and the stored ConstraintLayoutState to
 * SemanticsHelpers.applyConfig.
 */
package app.pager

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import app.ui.constraint.ConstraintLayoutState
import app.ui.constraint.SemanticsHelpers

class SemanticsLambda(
    private val semanticsConfig: ConstraintLayoutState,
    private val kind: Int,
) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(semanticsPropertyReceiver: SemanticsPropertyReceiver) {
        applySemantics(semanticsPropertyReceiver)
    }

    private fun applySemantics(semantics: SemanticsPropertyReceiver) {
        SemanticsHelpers.applyConfig(semantics, semanticsConfig)
    }
}
