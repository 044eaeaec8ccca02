package app.dashboard.ui

import app.util2.UiHelpers
import androidx.constraintlayout.compose.ConstrainScope
import oc.ViewBindings

internal object ConstrainedScopeAction : Function1<ConstrainScope, Unit> {

    override fun invoke(scope: ConstrainScope) {
        ViewBindings.constrainTo(scope, scope.parent)
        val baseSize = scope.parent.top

        // Padding uses scope.c.c as its base, read after constraining to scope.c.
        UiHelpers.setPaddingDefaults(scope.top, baseSize, 0.0f, 6)
    }

}
