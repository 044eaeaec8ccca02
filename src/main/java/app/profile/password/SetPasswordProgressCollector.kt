/*
 * Uses a loading flag, through SetPasswordStateHandler kind 2, to show the progress bar and enable
 * the save item. Consecutive duplicates are skipped when shared.
 */
package app.profile.password

import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.Flow
import tech.torravel.fastingapp.ui.profile.account_settings.password.SetPasswordFragment

internal suspend fun SetPasswordProgressCollector(flow: Flow<Boolean?>, shared: Boolean, fragment: SetPasswordFragment) {
    val flowToUse = if (shared) flow.distinctUntilChanged() else flow
    flowToUse.collect(SetPasswordStateHandler(fragment, 2))
}
