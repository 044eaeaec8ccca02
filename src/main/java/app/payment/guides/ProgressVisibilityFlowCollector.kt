package app.payment.guides

import app.binding.GuidesEmailBinding
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.Flow

class ProgressVisibilityFlowCollector(
    private final val source: Flow<Boolean>,
    private final val distinct: Boolean,
    private final val binding: GuidesEmailBinding,
) {
    public suspend fun run() {
        val flow = if (distinct) source.distinctUntilChanged() else source
        // Mode 1 shows the progress bar and hides the next button while the value is true.
        flow.collect(EmailUiStateCollector(binding, 1))
    }
}
