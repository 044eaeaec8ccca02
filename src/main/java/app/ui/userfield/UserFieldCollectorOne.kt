package app.ui.userfield

import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.Flow
import tech.torravel.fastingapp.ui.onboarding.zenleto.user_field.UserFieldFragment

/**
 * Index 1 selects which branch of UserFieldStateCollector handles the values and must match its
 * numbering.
 */
internal suspend fun UserFieldCollectorOne(flow: Flow<Boolean?>, shared: Boolean, fragment: UserFieldFragment) {
    val flowToUse = if (shared) flow.distinctUntilChanged() else flow
    flowToUse.collect(UserFieldStateCollector(fragment, 1))
}
