/*
 * Sets up the current-password field, reset hint and toolbar title from the has-password flag
 * through SetPasswordStateHandler kind 3. Consecutive duplicates are dropped when shared.
 */
package app.profile.password

import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.Flow
import tech.torravel.fastingapp.ui.profile.account_settings.password.SetPasswordFragment

internal suspend fun SetPasswordTitleCollector(flow: Flow<Boolean?>, shared: Boolean, fragment: SetPasswordFragment) {
    val flowToUse = if (shared) flow.distinctUntilChanged() else flow
    flowToUse.collect(SetPasswordStateHandler(fragment, 3))
}
