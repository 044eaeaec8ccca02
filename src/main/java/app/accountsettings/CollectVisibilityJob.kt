/*
 * Feeds a flow's Boolean values into a type 0 AccountSettingsFlowCollector, which shows the save
 * item or enables the create button.
 */
package app.accountsettings

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import tech.torravel.fastingapp.ui.profile.account_settings.AccountSettingsFragment

/** Collects [flow] into [AccountSettingsFlowCollector] type 0 (save availability). */
class CollectVisibilityJob(
    val flow: Flow<Any?>,
    val distinct: Boolean,
    val fragment: AccountSettingsFragment
) {
    /**
     * With distinct set, only changes in availability reach the collector; the call suspends until
     * the flow completes or is cancelled.
     */
    suspend fun invoke(coroutineScope: CoroutineScope) {
        (if (distinct) flow.distinctUntilChanged() else flow).collect(AccountSettingsFlowCollector(fragment, 0))
    }
}
