/*
 * Builds the sign-in coroutine block: the flow, passed through l0_2.I1 when transformFlow is set,
 * is collected by an AuthFlowCollector in mode 1, which tracks the user and opens the next screen.
 */
package app.auth

import coroutine.core.l0_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import tech.torravel.fastingapp.ui.auth.AuthActivity

internal fun collectSignIn(
    flowCollector: Flow<Any?>,
    transformFlow: Boolean,
    authActivity: AuthActivity
): suspend CoroutineScope.() -> Unit = {
    var f: Flow<Any?> = flowCollector
    if (transformFlow) {
        f = l0_2.I1(f)
    }
    f.collect(AuthFlowCollector(authActivity, 1))
}
