package app.debug3

import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.FlowCollector
import kotlin.coroutines.coroutineContext

class ObserverToggleCollector(
    private val fragment: DebugMenuLifecycleObserver
) : FlowCollector<Boolean> {

    override suspend fun emit(value: Boolean) {
        coroutineContext.ensureActive()
        // True adds the observer through activity2 and false removes it through activityRef.
        // Either call does nothing when its activity is null.
        if (value) {
            fragment.activity2?.lifecycle?.addObserver(fragment)
        } else {
            fragment.activityRef.get()?.lifecycle?.removeObserver(fragment)
        }
    }
}
