/*
 * Sets the save menu item's visibility from a Boolean flow through SetPasswordStateHandler kind 0.
 * Consecutive duplicates are skipped when shared is true.
 */
package app.profile.password

import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.Flow
import tech.torravel.fastingapp.ui.profile.account_settings.password.SetPasswordFragment

internal suspend fun SetPasswordMenuCollector(flow: Flow<Boolean?>, shared: Boolean, fragment: SetPasswordFragment) {
    val flowToUse = if (shared) flow.distinctUntilChanged() else flow
    flowToUse.collect(SetPasswordStateHandler(fragment, 0))
}
