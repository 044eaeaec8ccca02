/*
 * Collects the Boolean loading flow, wrapped by l0_2.I1 when loadingListener is true, into a
 * mode-1 ForgotPasswordStateCollector that toggles the progress bar and send button.
 */
package app.auth.ui

import coroutine.core.l0_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

class ProgressLauncher(
    private val source: Flow<Boolean>,
    private val loadingListener: Boolean,
    private val fragment: BaseResetPasswordFragment,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        (if (loadingListener) l0_2.I1(source) else source).collect(
            ForgotPasswordStateCollector(fragment, 1)
        )
    }
}
