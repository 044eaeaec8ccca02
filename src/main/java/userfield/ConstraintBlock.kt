/*
 * Gathers small function objects for Compose in one enum, each entry cast-checking its single
 * argument. The semantics entry turns on test tags as resource ids, the constrain entries pin a
 * layout to its parent, and the identity entries pass a String through.
 */
package userfield

import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.ConstrainScope
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.unit.Dp

/**
 * Every entry casts its argument to the type it needs, so a wrong type throws ClassCastException;
 * Unit is returned to meet the Any return type.
 */
internal enum class ConstraintBlock : (Any?) -> Any {
    SEMANTICS {
        @OptIn(ExperimentalComposeUiApi::class)
        override fun invoke(receiver: Any?): Any {
            (receiver as SemanticsPropertyReceiver).testTagsAsResourceId = true
            return Unit
        }
    },
    CONSTRAIN_A {
        override fun invoke(receiver: Any?): Any {
            // Only this entry uses applyConstraints, giving full width but leaving height as set
            // elsewhere.
            applyConstraints(receiver as ConstrainScope)
            return Unit
        }
    },
    /**
     * Same links as applyConstraints, but it finishes with the height instead of the width.
     */
    CONSTRAIN_B {
        override fun invoke(receiver: Any?): Any {
            val scope = receiver as ConstrainScope
            val parent = scope.parent
            scope.start.linkTo(parent.start)
            scope.end.linkTo(parent.end)
            scope.top.linkTo(parent.top)
            scope.bottom.linkTo(parent.bottom)
            scope.height = Dimension.fillToConstraints
            return Unit
        }
    },
    IDENTITY_A {
        override fun invoke(item: Any?): Any {
            // A null or non-String item throws here instead of being returned.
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
        // Width fills the space between the start and end links.
        scope.width = Dimension.fillToConstraints
    }
}
