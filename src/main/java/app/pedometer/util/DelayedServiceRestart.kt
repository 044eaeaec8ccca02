package app.pedometer.util

import android.content.Intent
import androidx.fragment.app.Fragment
import app.util3.TypeSystemHelpers
import kotlinx.coroutines.delay

/**
 * Waits 50 ms, then calls [TypeSystemHelpers.startServiceWithRetry] with the next attempt number.
 */
class DelayedServiceRestart(
    private val fragment: Fragment,
    private val intent: Intent,
    private val attempt: Int
) {
    suspend fun invoke() {
        // The 50 ms pause separates attempts. Each call passes on attempt + 1, so attempt 2
        // becomes 3.
        delay(50L)
        TypeSystemHelpers.startServiceWithRetry(fragment, intent, attempt + 1)
    }
}
