package app.payment.guides

import app.hilt.fragment.UiEventHandler
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.Flow
import tech.torravel.fastingapp.ui.payment.guides.email.GuidesEmailFragment

class FragmentActionFlowCollector(
    private final val source: Flow<Unit>,
    private final val distinct: Boolean,
    private final val fragment: GuidesEmailFragment,
) {
    public suspend fun run() {
        val flow = if (distinct) source.distinctUntilChanged() else source
        // Mode 13 selects this screen's branch in the shared handler, and each value is only a
        // signal.
        flow.collect(UiEventHandler(13, fragment))
    }
}
