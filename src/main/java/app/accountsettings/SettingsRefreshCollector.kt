package app.accountsettings

import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.Flow
import tech.torravel.fastingapp.ui.profile.account_settings.AccountSettingsFragment

/** Same as [collectSettingsEvents], but with the fragment's other collector. */
suspend fun AccountSettingsFragment.collectSettingsRefresh(
    flow: Flow<Boolean>,
    shared: Boolean,
) {
    (if (shared) flow.distinctUntilChanged() else flow).collect(DispatchingCollector(this, 6))
}
