package app.payment.guides

import app.binding.GuidesEmailBinding
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.Flow

class EmailErrorTextFlowCollector(
    private final val source: Flow<String>,
    private final val distinct: Boolean,
    private final val binding: GuidesEmailBinding,
) {
    public suspend fun run() {
        val flow = if (distinct) source.distinctUntilChanged() else source
        // Mode 3 takes the collector's default branch and writes each string into etEmail.
        flow.collect(EmailUiStateCollector(binding, 3))
    }
}
