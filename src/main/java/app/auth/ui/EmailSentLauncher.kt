/*
 * Collects the email flow, wrapped by l0_2.I1 when loadingListener is true, into a mode-0
 * ForgotPasswordStateCollector, so each emitted email triggers navigation.
 */
package app.auth.ui

import coroutine.core.l0_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

class EmailSentLauncher(
    private val source: Flow<String>,
    private val loadingListener: Boolean,
    private val fragment: BaseResetPasswordFragment,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        (if (loadingListener) l0_2.I1(source) else source).collect(
            ForgotPasswordStateCollector(fragment, 0)
        )
    }
}
