/*
 * Collects the given flow into a UiEventHandler bound to the fragment, suspending until the flow
 * completes or the caller is cancelled. When shouldShare is true, the flow is first passed through
 * l0_2.I1.
 */
package timepicker

import app.hilt.fragment.UiEventHandler
import coroutine.core.l0_2
import kotlinx.coroutines.flow.Flow
import tech.torravel.fastingapp.ui.onboarding.zenleto.user_picker_field.UserTimePickerFieldFragment

internal class TimePickerStateCollector(
    private val flow: Flow<Any?>,
    private val shouldShare: Boolean,
    private val fragment: UserTimePickerFieldFragment,
) {
    suspend fun collect() {
        val flow = if (shouldShare) l0_2.I1(flow) else flow
        flow.collect(UiEventHandler(11, fragment))
    }
}
