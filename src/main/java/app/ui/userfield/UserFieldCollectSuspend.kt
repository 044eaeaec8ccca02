/*
 * Collects the flow into the first UserFieldCollector branch, which enables or disables the
 * continue button. When useAsync is set, equal values in a row are dropped before they reach it.
 */
package app.ui.userfield

import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.Flow
import tech.torravel.fastingapp.ui.onboarding.zenleto.user_field.UserFieldFragment

internal suspend fun collectUserFieldSuspend(flow: Flow<Any?>, useAsync: Boolean, fragment: UserFieldFragment) {
    val f = if (useAsync) flow.distinctUntilChanged() else flow
    f.collect(UserFieldCollector(fragment, 0))
}
