package accountexist.ui

import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.Flow
import tech.torravel.fastingapp.ui.onboarding.zenleto.account_exist.AccountExistFragment

internal suspend fun AccountExistFragment.observeButtonVisibilityCoroutine(
    flow: Flow<Boolean>,
    wrap: Boolean
) {
    // With wrap set, distinctUntilChanged is applied to the flow before collecting.
    val input = if (wrap) {
        flow.distinctUntilChanged()
    } else {
        flow
    }

    input.collect(AccountExistCollector(fragment = this, mode = 0))
}
