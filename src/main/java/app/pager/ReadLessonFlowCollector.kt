package app.pager

import app.ui.collectors.ViewStateCollector
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.Flow
import tech.torravel.fastingapp.ui.courses.read_lesson.ReadLessonViewModel

class ReadLessonFlowCollector(
    private val flow: Flow<Any?>,
    private val reversed: Boolean,
    private val viewModel: ReadLessonViewModel,
) {
    suspend fun run() {
        // When reversed is true, the flow is wrapped by distinctUntilChanged before it is collected.
        val source = if (reversed) flow.distinctUntilChanged() else flow
        source.collect(ViewStateCollector(7, viewModel))
    }
}
