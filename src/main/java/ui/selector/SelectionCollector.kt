package ui.selector

import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.Flow

/**
 * Suspends until the flow ends; every value (the sign-up state) syncs the shown selection with it.
 */
internal suspend fun <T> BaseSelectorFragment<T>.SelectionCollector(
    source: Flow<*>,
    withLifecycle: Boolean,
    selectorFragment: BaseSelectorFragment<T>
) = (if (withLifecycle) {
    source.distinctUntilChanged()
} else {
    source
}).collect { selectorFragment.controller.syncSelection() }
