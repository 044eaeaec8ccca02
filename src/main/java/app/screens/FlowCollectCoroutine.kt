/*
 * Collects the flow with a ProfileRepository built from the reducer scope and 0. When shared is
 * true, the flow is first passed through l0_2.I1.
 */
package app.screens

import app.state4.ReducerBase
import coroutine.core.l0_2
import kotlinx.coroutines.flow.Flow

class FlowCollectCoroutine {
    private val flow: Flow<*>
    private val shared: Boolean
    private val scope: ReducerBase<*, *, *>
    
    suspend fun run() {
      (if (shared) l0_2.I1(flow)
      else flow).collect(ProfileRepository(scope, 0))
    }
    
    constructor(flow: Flow<*>, shared: Boolean, scope: ReducerBase<*, *, *>) {
        this.flow = flow
        this.shared = shared
        this.scope = scope
    }
}
