/*
 * Works like TutorialFlowCollector, except that the TutorialEmitter here is built with 1 instead
 * of 0. The source is still wrapped by l0_2.I1 only when cacheEnabled is true.
 */
package app.tooltip.ui

import app.state4.ReducerBase
import coroutine.core.l0_2
import kotlinx.coroutines.flow.Flow
import tech.torravel.fastingapp.ui.tooltip.TutorialViewModel

class TutorialFlowCollectorAlt(private val source: Flow<*>, private val cacheEnabled: Boolean, private val viewModel: TutorialViewModel, private val targetSink: ReducerBase) {

    suspend fun collect() {
        val flow = if (cacheEnabled) {
            l0_2.I1(source)
        } else {
            source
        }
        flow.collect(TutorialEmitter(viewModel, targetSink, 1))
    }
}
