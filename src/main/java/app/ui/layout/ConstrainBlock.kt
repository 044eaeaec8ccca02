/*
 * Places a ConstraintLayout child for a given variant. Every variant pins the child's start to the
 * parent start and ties it vertically to anchor. The class implements (ConstrainScope) -> Unit, so
 * an instance can be passed wherever a constrain lambda is expected, and invoke only delegates to
 * applyConstraints.
 */
package app.ui.layout

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope

class ConstrainBlock(
    private val anchor: ConstraintLayoutBaseScope.HorizontalAnchor,
    private val variant: Int
) : (ConstrainScope) -> Unit {
    fun applyConstraints(scope: ConstrainScope) {
        when (variant) {
            0 -> {
                scope.start.linkTo(
                    scope.parent.start
                )
                scope.top.linkTo(
                    anchor
                )
            }
            1 -> {
                // Same as variant 0, but with a 100dp margin from the parent start.
                scope.start.linkTo(
                    scope.parent.start,
                    100.dp
                )
                scope.top.linkTo(
                    anchor
                )
            }
            2 -> {
                // Top goes to the parent top and bottom to the anchor, so the child sits between
                // them at the default vertical bias.
                scope.start.linkTo(
                    scope.parent.start
                )
                scope.top.linkTo(
                    scope.parent.top
                )
                scope.bottom.linkTo(anchor)
            }
            else -> {
                // Any variant other than 0 to 2 sits between the anchor above and the parent
                // bottom.
                scope.start.linkTo(
                    scope.parent.start
                )
                scope.bottom.linkTo(
                    scope.parent.bottom
                )
                scope.top.linkTo(anchor)
            }
        }
    }

    override fun invoke(scope: ConstrainScope) {
        applyConstraints(scope)
    }
}
