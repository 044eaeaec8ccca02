package app.accountsettings

import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.Flow
import tech.torravel.fastingapp.ui.profile.account_settings.AccountSettingsFragment

/** Collects [flow] into the fragment's collector; [shared] first passes the flow through `distinctUntilChanged`. */
suspend fun AccountSettingsFragment.collectSettingsEvents(
    flow: Flow<Boolean>,
    shared: Boolean,
) {
    (if (shared) flow.distinctUntilChanged() else flow).collect(DispatchingCollector(this, 5))
}
