package app.auth

import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import tech.torravel.fastingapp.ui.auth.AuthActivity

/**
 * Builds a coroutine body that collects app update states through collector mode 0.
 */
internal fun collectAppUpdate(
    flowCollector: Flow<Any?>,
    transformFlow: Boolean,
    authActivity: AuthActivity
): suspend CoroutineScope.() -> Unit = {
    var f: Flow<Any?> = flowCollector
    if (transformFlow) {
        f = f.distinctUntilChanged()
    }
    f.collect(AuthFlowCollector(authActivity, 0))
}
