package accountexist.ui

import coroutine.core.l0_2
import kotlinx.coroutines.flow.Flow
import tech.torravel.fastingapp.ui.onboarding.zenleto.account_exist.AccountExistFragment

internal suspend fun AccountExistFragment.observeButtonVisibilityAltCoroutine(
    flow: Flow<Unit>,
    wrap: Boolean
) {
    val input = if (wrap) {
        l0_2.I1(flow)
    } else {
        flow
    }

    // Mode 1 calls viewModel.proceed() for each emitted Unit.
    input.collect(AccountExistCollector(fragment = this, mode = 1))
}
