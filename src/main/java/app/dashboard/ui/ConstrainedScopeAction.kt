/*
 * Constrains the given scope through ViewBindings, then applies UiHelpers padding defaults using a
 * size read from that scope.
 */
package app.dashboard.ui

import app.util2.UiHelpers
import e3.m_2
import oc.ViewBindings

internal object ConstrainedScopeAction : Function1<m_2, Unit> {

    override fun invoke(scope: m_2) {
        ViewBindings.constrainTo(scope, scope.c)
        val baseSize = scope.c.c

        UiHelpers.setPaddingDefaults(scope.e, baseSize, 0.0f, 6)
    }

}
