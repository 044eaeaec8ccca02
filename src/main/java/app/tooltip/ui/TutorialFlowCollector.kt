/*
 * Collects the source flow into a TutorialEmitter built from the view model, the reducer and the
 * argument 0. When cacheEnabled is true, the source is first wrapped by l0_2.I1.
 */
package app.tooltip.ui

import app.state4.ReducerBase
import coroutine.core.l0_2
import kotlinx.coroutines.flow.Flow
import tech.torravel.fastingapp.ui.tooltip.TutorialViewModel

class TutorialFlowCollector(private val source: Flow<*>, private val cacheEnabled: Boolean, private val viewModel: TutorialViewModel, private val targetSink: ReducerBase) {

    suspend fun collect() {
        val flow = if (cacheEnabled) {
            l0_2.I1(source)
        } else {
            source
        }
        flow.collect(TutorialEmitter(viewModel, targetSink, 0))
    }
}
