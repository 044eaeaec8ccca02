/*
 * Feeds a flow's Boolean values into a type 4 AccountSettingsFlowCollector, which shows or hides
 * the progress bars and the related save controls.
 */
package app.accountsettings

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import tech.torravel.fastingapp.ui.profile.account_settings.AccountSettingsFragment

/** Collects [flow] into [AccountSettingsFlowCollector] type 4 (progress). */
class CollectProgressJob(
    val flow: Flow<Any?>,
    val distinct: Boolean,
    val fragment: AccountSettingsFragment
) {
    /**
     * With distinct set, equal progress values in a row are skipped; the call suspends until the
     * flow finishes or is cancelled.
     */
    suspend fun invoke(coroutineScope: CoroutineScope) {
        (if (distinct) flow.distinctUntilChanged() else flow).collect(AccountSettingsFlowCollector(fragment, 4))
    }
}
