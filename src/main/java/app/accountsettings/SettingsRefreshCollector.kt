package app.accountsettings

import coroutine.core.l0_2
import kotlinx.coroutines.flow.Flow
import tech.torravel.fastingapp.ui.profile.account_settings.AccountSettingsFragment

/** Same as [collectSettingsEvents], but with the fragment's other collector. */
suspend fun AccountSettingsFragment.collectSettingsRefresh(
    flow: Flow<Boolean>,
    shared: Boolean,
) {
    (if (shared) l0_2.I1(flow) else flow).collect(DispatchingCollector(this, 6))
}
