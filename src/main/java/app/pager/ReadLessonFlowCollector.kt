package app.pager

import app.ui.collectors.ViewStateCollector
import coroutine.core.l0_2
import kotlinx.coroutines.flow.Flow
import tech.torravel.fastingapp.ui.courses.read_lesson.ReadLessonViewModel

class ReadLessonFlowCollector(
    private val flow: Flow<Any?>,
    private val reversed: Boolean,
    private val viewModel: ReadLessonViewModel,
) {
    suspend fun run() {
        // When reversed is true, the flow is wrapped by l0_2.I1 before it is collected.
        val source = if (reversed) l0_2.I1(flow) else flow
        source.collect(ViewStateCollector(7, viewModel))
    }
}
