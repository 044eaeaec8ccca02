/*
 * Feeds a flow's Boolean values into a type 1 AccountSettingsFlowCollector, which switches the
 * screen between the password layout and the create-account layout.
 */
package app.accountsettings

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import tech.torravel.fastingapp.ui.profile.account_settings.AccountSettingsFragment

/** Collects [flow] into [AccountSettingsFlowCollector] type 1 (account fields). */
class CollectPasswordFieldsJob(
    val flow: Flow<Any?>,
    val distinct: Boolean,
    val fragment: AccountSettingsFragment
) {
    /**
     * With distinct set, the layout is rebuilt only when the value changes; without it, every
     * emission rebuilds it until the flow ends.
     */
    suspend fun invoke(coroutineScope: CoroutineScope) {
        (if (distinct) flow.distinctUntilChanged() else flow).collect(AccountSettingsFlowCollector(fragment, 1))
    }
}
