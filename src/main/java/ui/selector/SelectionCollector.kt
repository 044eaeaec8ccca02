package ui.selector

import app.hilt.fragment.UiEventHandler
import coroutine.core.CoroutineUtils
import kotlinx.coroutines.flow.Flow

/**
 * Suspends until the flow ends, passing every value to a UiEventHandler bound to selectorFragment.
 */
internal suspend fun <T> BaseSelectorFragment<T>.SelectionCollector(
    source: Flow<*>,
    withLifecycle: Boolean,
    selectorFragment: BaseSelectorFragment<T>
) = (if (withLifecycle) {
    CoroutineUtils.wrapFlow(source)
} else {
    source
}).collect(UiEventHandler(6, selectorFragment))
