package app.profile.password

import coroutine.core.l0_2
import kotlinx.coroutines.flow.Flow
import tech.torravel.fastingapp.ui.profile.account_settings.password.SetPasswordFragment

internal suspend fun SetPasswordEventCollector(flow: Flow<PasswordState?>, shared: Boolean, fragment: SetPasswordFragment) {
    val flowToUse = if (shared) l0_2.I1(flow) else flow
    // Kind 1 reacts to PasswordState events such as success or mismatch.
    flowToUse.collect(SetPasswordStateHandler(fragment, 1))
}
