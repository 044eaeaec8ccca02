/*
 * Collects a Unit flow with the mode 1 collector, so each emission opens the next screen. With
 * wrap set, only the first Unit gets through, because all Units are equal.
 */
package accountexist.ui

import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.Flow
import tech.torravel.fastingapp.ui.onboarding.zenleto.account_exist.AccountExistFragment

internal suspend fun AccountExistFragment.observeButtonVisibilityAltCoroutine(
    flow: Flow<Unit>,
    wrap: Boolean
) {
    val input = if (wrap) {
        flow.distinctUntilChanged()
    } else {
        flow
    }

    input.collect(AccountExistCollector(fragment = this, mode = 1))
}
