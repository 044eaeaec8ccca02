/*
 * Pins a ConstraintLayout child to all four parent edges and stretches it to fill them. The
 * singleton can be passed wherever a ConstrainScope block is expected.
 */
package ui.arc

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension

object ParentConstraints : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            start.linkTo(parent.start)
            end.linkTo(parent.end)
            bottom.linkTo(parent.bottom)
            top.linkTo(parent.top)
            width = Dimension.fillToConstraints
            height = Dimension.fillToConstraints
        }
    }
}
