/*
 * For each index already present as a key in labels.cache, formats the item on
 * Dispatchers.Default, stores a non-null result back in the cache and emits the index with the
 * label, which may be null. Each pair goes to onLabelLoaded in the caller's context.
 */
package picker

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.isActive

suspend fun CoroutineScope.LabelFlowLauncher(labels: FormState) {
    val scope = this
    flow {
        for (i in 0 until labels.items.size) {
            if (scope.isActive) {
                if (labels.cache.containsKey(i)) {
                    val label = labels.items.getOrNull(i)?.let { labels.formatter(it) }
                    if (label != null) labels.cache[i] = label
                    emit(Pair(i, label))
                }
            }
        }
    }
        .flowOn(Dispatchers.Default)
        .collect { labels.onLabelLoaded(it) }
}
