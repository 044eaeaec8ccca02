package app.payment.guides

import app.binding.GuidesEmailBinding
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.Flow

class ContentVisibilityFlowCollector(
    private final val source: Flow<Boolean>,
    private final val distinct: Boolean,
    private final val binding: GuidesEmailBinding,
) {
    public suspend fun run() {
        val flow = if (distinct) source.distinctUntilChanged() else source
        // Mode 2 applies the same progress and button swap as mode 1.
        flow.collect(EmailUiStateCollector(binding, 2))
    }
}
