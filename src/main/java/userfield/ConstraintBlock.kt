package userfield

import e3.d_2
import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.ConstrainScope
import j2.u_2
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.unit.Dp

/**
 * Each constant is a one-argument function that casts its argument; a value of the wrong type
 * throws ClassCastException.
 */
internal enum class ConstraintBlock : (Any?) -> Any {
    SEMANTICS {
        override fun invoke(receiver: Any?): Any {
            u_2.a(receiver as SemanticsPropertyReceiver)
            return Unit
        }
    },
    CONSTRAIN_A {
        override fun invoke(receiver: Any?): Any {
            applyConstraints(receiver as ConstrainScope)
            return Unit
        }
    },
    /**
     * Same links as applyConstraints, but it finishes with scope.b instead of scope.c.
     */
    CONSTRAIN_B {
        override fun invoke(receiver: Any?): Any {
            val scope = receiver as ConstrainScope
            val parent = scope.parent
            scope.start.linkTo(parent.start)
            scope.end.linkTo(parent.end)
            scope.top.linkTo(parent.top)
            scope.bottom.linkTo(parent.bottom)
            scope.b(d_2.c())
            return Unit
        }
    },
    /**
     * Returns the argument unchanged; null throws NullPointerException.
     */
    IDENTITY_A {
        override fun invoke(item: Any?): Any {
            return item as String
        }
    },
    IDENTITY_B {
        override fun invoke(item: Any?): Any {
            return item as String
        }
    };

    // Links all four sides to the parent.
    fun applyConstraints(scope: ConstrainScope) {
        val parent = scope.parent
        scope.start.linkTo(parent.start)
        scope.end.linkTo(parent.end)
        scope.top.linkTo(parent.top)
        scope.bottom.linkTo(parent.bottom)
        scope.c(d_2.c())
    }
}
