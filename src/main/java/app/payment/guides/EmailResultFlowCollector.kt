package app.payment.guides

import app.actions.SwitchingLambda
import app.binding.GuidesEmailBinding
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.Flow
import tech.torravel.fastingapp.ui.payment.guides.email.GuidesEmailFragment

class EmailResultFlowCollector(
    private final val source: Flow<Any?>,
    private final val distinct: Boolean,
    private final val fragment: GuidesEmailFragment,
    private final val binding: GuidesEmailBinding,
) {
    public suspend fun run() {
        val flow = if (distinct) source.distinctUntilChanged() else source
        // SwitchingLambda gets both the fragment and the binding; 12 selects its branch, and
        // values arrive uncast as Any?.
        flow.collect(SwitchingLambda(fragment, 12, binding))
    }
}
