/*
 * A function object whose variant picks what invoke does. Variant 0 returns null, variants 1 and 2
 * apply constraints to a ConstrainScope, and any other variant takes a PlanUpdate and returns
 * Unit. The companion holds one shared instance each for variants 0 to 3.
 */
package app.ui.layout

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import screen.PlanUpdate

class ConstraintSetter(private val variant: Int) : (Any?) -> Any? {
    fun applyConstraints(scope: ConstrainScope) {
        // Only variant 1 pins the child to the parent top. Every other variant, including 2, pins
        // start and bottom with an 8dp bottom margin.
        when (variant) {
            1 -> {
                scope.start.linkTo(
                    scope.parent.start
                )
                scope.top.linkTo(
                    scope.parent.top
                )
            }
            else -> {
                scope.start.linkTo(
                    scope.parent.start
                )
                scope.bottom.linkTo(
                    scope.parent.bottom,
                    8.dp
                )
            }
        }
    }

    override fun invoke(value: Any?): Any? {
        return when (variant) {
            // Returns without reading value, so any argument, including null, is accepted.
            0 -> null
            1 -> {
                // The cast throws if value is not a ConstrainScope.
                applyConstraints(value as ConstrainScope)
                Unit
            }
            2 -> {
                applyConstraints(value as ConstrainScope)
                Unit
            }
            else -> {
                // accepts the update and ignores it
                value as PlanUpdate
                Unit
            }
        }
    }

    companion object {
        val START = ConstraintSetter(0)
        val CENTER = ConstraintSetter(1)
        val TOP = ConstraintSetter(2)
        val BOTTOM = ConstraintSetter(3)
    }
}
