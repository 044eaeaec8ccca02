package ui.selector

import app.hilt.fragment.UiEventHandler
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.Flow

/**
 * Suspends until the flow ends, passing every value to a UiEventHandler bound to selectorFragment.
 */
internal suspend fun <T> BaseSelectorFragment<T>.SelectionCollector(
    source: Flow<*>,
    withLifecycle: Boolean,
    selectorFragment: BaseSelectorFragment<T>
) = (if (withLifecycle) {
    source.distinctUntilChanged()
} else {
    source
}).collect(UiEventHandler(6, selectorFragment))
