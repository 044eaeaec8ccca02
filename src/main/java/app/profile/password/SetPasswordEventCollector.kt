/*
 * Feeds PasswordState values to SetPasswordStateHandler kind 1. When shared is true, consecutive
 * repeats are dropped first, so the same outcome is not handled twice in a row.
 */
package app.profile.password

import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.Flow
import tech.torravel.fastingapp.ui.profile.account_settings.password.SetPasswordFragment

internal suspend fun SetPasswordEventCollector(flow: Flow<PasswordState?>, shared: Boolean, fragment: SetPasswordFragment) {
    val flowToUse = if (shared) flow.distinctUntilChanged() else flow
    flowToUse.collect(SetPasswordStateHandler(fragment, 1))
}
