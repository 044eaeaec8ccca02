/*
 * Collects a flow into a SwitchingLambda built from the fragment binding, the fixed value 8 and
 * the fragment, first dropping consecutive equal values when transformFlow is true. collect
 * suspends until the flow completes or the calling coroutine is cancelled.
 */
package app.onboarding.targetweight

import app.binding.FragmentObUserFieldABinding
import app.actions.SwitchingLambda
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.Flow
import tech.torravel.fastingapp.ui.onboarding.zenleto.user_field_a.UserFieldAFragment

internal class FragmentFlowCollector<T>(
    private val flow: Flow<T>,
    private val transformFlow: Boolean,
    private val fragmentBinding: FragmentObUserFieldABinding,
    private val fragment: UserFieldAFragment,
) {
    suspend fun collect() {
        // The flow is passed through the operator only when the flag is set.
        val source = if (transformFlow) flow.distinctUntilChanged() else flow
        source.collect(SwitchingLambda(fragmentBinding, 8, fragment))
    }
}
