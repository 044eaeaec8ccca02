package app.paywall.ui

import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.Flow

/**
 * When shareIn is true, the flow is wrapped with distinctUntilChanged first. Values go to collector base 1.
 */
suspend fun Flow<Boolean>.runVisibilityCollectionAlt(shareIn: Boolean, fragment: BaseUnlockFragment): Unit {
    (if (shareIn) this.distinctUntilChanged() else this).collect(VisibilityCollector(fragment, 1))
}
