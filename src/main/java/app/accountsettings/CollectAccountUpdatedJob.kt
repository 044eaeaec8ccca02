/*
 * Feeds a flow's values into a type 3 AccountSettingsFlowCollector, so each value runs the
 * saved-account step and the account-updated toast.
 */
package app.accountsettings

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import tech.torravel.fastingapp.ui.profile.account_settings.AccountSettingsFragment

/** Collects [flow] into [AccountSettingsFlowCollector] type 3 (account updated). */
class CollectAccountUpdatedJob(
    val flow: Flow<Any?>,
    val distinct: Boolean,
    val fragment: AccountSettingsFragment
) {
    /**
     * Suspends until the flow ends or the caller is cancelled; with distinct set, repeated equal
     * values in a row are dropped first.
     */
    suspend fun invoke(coroutineScope: CoroutineScope) {
        (if (distinct) flow.distinctUntilChanged() else flow).collect(AccountSettingsFlowCollector(fragment, 3))
    }
}
