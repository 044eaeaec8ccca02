package app.journal2

import androidx.compose.runtime.snapshotFlow
import app.ui7.FlowEmitter
import app.ui.click.ClickHandler
import app.ui.click.SourceWrapper
import coroutine.core.CoroutineUtils
import coroutine.core.TaskScope

internal class CollectTransformCoroutine(
    @JvmField val source: ClickHandler,
    @JvmField val consumer: Function1<Any?, Unit>
) : suspend (TaskScope) -> Unit {
    override suspend fun invoke(scope: TaskScope) {
        // Only the first value is taken, so consumer is reached at most once per run.
        val flow = CoroutineUtils.take(
            snapshotFlow(
                SourceWrapper(source, 5)
            ),
            1
        )

        flow.collect(
            FlowEmitter(2, consumer)
        )
    }
}
