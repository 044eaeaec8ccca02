package app.dashboard.ui

import app.util2.UiHelpers
import androidx.constraintlayout.compose.ConstrainScope
import oc.ViewBindings

internal object ConstrainedScopeAction : Function1<ConstrainScope, Unit> {

    override fun invoke(scope: ConstrainScope) {
        ViewBindings.constrainTo(scope, scope.c)
        val baseSize = scope.c.c

        // Padding uses scope.c.c as its base, read after constraining to scope.c.
        UiHelpers.setPaddingDefaults(scope.e, baseSize, 0.0f, 6)
    }

}
