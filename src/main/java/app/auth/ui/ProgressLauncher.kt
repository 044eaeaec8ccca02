package app.auth.ui

import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

class ProgressLauncher(
    private val source: Flow<Boolean>,
    private val loadingListener: Boolean,
    private val fragment: BaseResetPasswordFragment,
) {
    /**
     * Suspends until source completes; each Boolean toggles the progress bar and send button.
     */
    suspend operator fun invoke(scope: CoroutineScope) {
        (if (loadingListener) source.distinctUntilChanged() else source).collect(
            ForgotPasswordStateCollector(fragment, 1)
        )
    }
}
