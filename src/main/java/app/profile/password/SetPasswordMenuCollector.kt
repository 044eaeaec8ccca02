package app.profile.password

import coroutine.core.l0_2
import kotlinx.coroutines.flow.Flow
import tech.torravel.fastingapp.ui.profile.account_settings.password.SetPasswordFragment

internal suspend fun SetPasswordMenuCollector(flow: Flow<Boolean?>, shared: Boolean, fragment: SetPasswordFragment) {
    val flowToUse = if (shared) l0_2.I1(flow) else flow
    // Kind 0 renders the save menu item visibility.
    flowToUse.collect(SetPasswordStateHandler(fragment, 0))
}
