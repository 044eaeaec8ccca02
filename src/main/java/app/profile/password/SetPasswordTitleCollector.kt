package app.profile.password

import coroutine.core.l0_2
import kotlinx.coroutines.flow.Flow
import tech.torravel.fastingapp.ui.profile.account_settings.password.SetPasswordFragment

internal suspend fun SetPasswordTitleCollector(flow: Flow<Boolean?>, shared: Boolean, fragment: SetPasswordFragment) {
    val flowToUse = if (shared) l0_2.I1(flow) else flow
    // Kind 3 sets field visibility and the title from hasPassword.
    flowToUse.collect(SetPasswordStateHandler(fragment, 3))
}
