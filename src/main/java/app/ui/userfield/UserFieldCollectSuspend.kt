package app.ui.userfield

import coroutine.core.l0_2
import kotlinx.coroutines.flow.Flow
import tech.torravel.fastingapp.ui.onboarding.zenleto.user_field.UserFieldFragment

/**
 * Always uses collector index 0, so the flow must emit Booleans for the continue button.
 */
internal suspend fun collectUserFieldSuspend(flow: Flow<Any?>, useAsync: Boolean, fragment: UserFieldFragment) {
    val f = if (useAsync) l0_2.I1(flow) else flow
    f.collect(UserFieldCollector(fragment, 0))
}
