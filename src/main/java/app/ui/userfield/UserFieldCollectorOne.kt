/*
 * Collects a Boolean flow into UserFieldStateCollector with kind 1 for the fragment. When shared
 * is true, the flow first goes through l0_2.I1.
 */
package app.ui.userfield

import coroutine.core.l0_2
import kotlinx.coroutines.flow.Flow
import tech.torravel.fastingapp.ui.onboarding.zenleto.user_field.UserFieldFragment

internal suspend fun UserFieldCollectorOne(flow: Flow<Boolean?>, shared: Boolean, fragment: UserFieldFragment) {
    val flowToUse = if (shared) l0_2.I1(flow) else flow
    flowToUse.collect(UserFieldStateCollector(fragment, 1))
}
