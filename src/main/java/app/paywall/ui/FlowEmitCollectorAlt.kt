/*
 * Collects the flow into VisibilityCollector mode 1, through l0_2.I1 when shareIn is true.
 */
package app.paywall.ui

import coroutine.core.l0_2
import kotlinx.coroutines.flow.Flow

suspend fun Flow<Boolean>.runVisibilityCollectionAlt(shareIn: Boolean, fragment: BaseUnlockFragment): Unit {
    (if (shareIn) l0_2.I1(this) else this).collect(VisibilityCollector(fragment, 1))
}
