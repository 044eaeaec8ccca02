package accountexist.ui

import coroutine.core.l0_2
import kotlinx.coroutines.flow.Flow
import tech.torravel.fastingapp.ui.onboarding.zenleto.account_exist.AccountExistFragment

internal suspend fun AccountExistFragment.observeButtonVisibilityCoroutine(
    flow: Flow<Boolean>,
    wrap: Boolean
) {
    // With wrap set, l0_2.I1 is applied to the flow before collecting.
    val input = if (wrap) {
        l0_2.I1(flow)
    } else {
        flow
    }

    input.collect(AccountExistCollector(fragment = this, mode = 0))
}
