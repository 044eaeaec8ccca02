package app.auth.ui

import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

class EmailSentLauncher(
    private val source: Flow<String>,
    private val loadingListener: Boolean,
    private val fragment: BaseResetPasswordFragment,
) {
    /**
     * Suspends until source completes; every email emitted opens the check-email screen.
     */
    suspend operator fun invoke(scope: CoroutineScope) {
        (if (loadingListener) source.distinctUntilChanged() else source).collect(
            ForgotPasswordStateCollector(fragment, 0)
        )
    }
}
