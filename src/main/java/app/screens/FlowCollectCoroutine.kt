package app.screens

import app.state4.ReducerBase
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.Flow

class FlowCollectCoroutine {
    private val flow: Flow<*>
    private val shared: Boolean
    private val scope: ReducerBase<*, *>
    
    /**
     * Suspends while collecting. When shared, the flow passes through distinctUntilChanged first.
     */
    suspend fun run() {
      (if (shared) flow.distinctUntilChanged()
      else flow).collect(ProfileRepository(scope, 0))
    }
    
    constructor(flow: Flow<*>, shared: Boolean, scope: ReducerBase<*, *>) {
        this.flow = flow
        this.shared = shared
        this.scope = scope
    }
}
