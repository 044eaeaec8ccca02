package app.ui.userfield

import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.Flow
import tech.torravel.fastingapp.ui.onboarding.zenleto.user_field.UserFieldFragment

/**
 * Index 2 selects the second UserFieldStateCollector branch; keep it in step with that collector's
 * numbering.
 */
internal suspend fun UserFieldCollectorTwo(flow: Flow<Boolean?>, shared: Boolean, fragment: UserFieldFragment) {
    val flowToUse = if (shared) flow.distinctUntilChanged() else flow
    flowToUse.collect(UserFieldStateCollector(fragment, 2))
}
