package app.payment.guides

import app.hilt.fragment.UiEventHandler
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.Flow
import tech.torravel.fastingapp.ui.payment.guides.email.GuidesSentFragment

class SentScreenFlowCollector(
    private final val source: Flow<Unit>,
    private final val distinct: Boolean,
    private final val fragment: GuidesSentFragment,
) {
    public suspend fun run() {
        val flow = if (distinct) source.distinctUntilChanged() else source
        // Uses the same shared handler as the email screen, but with mode 14 and the sent
        // fragment.
        flow.collect(UiEventHandler(14, fragment))
    }
}
