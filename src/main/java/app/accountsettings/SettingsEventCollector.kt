package app.accountsettings

import coroutine.core.l0_2
import kotlinx.coroutines.flow.Flow
import tech.torravel.fastingapp.ui.profile.account_settings.AccountSettingsFragment

/** Collects [flow] into the fragment's collector; [shared] first passes the flow through `l0_2.I1`. */
suspend fun AccountSettingsFragment.collectSettingsEvents(
    flow: Flow<Boolean>,
    shared: Boolean,
) {
    (if (shared) l0_2.I1(flow) else flow).collect(DispatchingCollector(this, 5))
}
