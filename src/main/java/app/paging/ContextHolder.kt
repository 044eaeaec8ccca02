package app.paging

import android.content.Context
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Holds the application context, which lives as long as the process.
 */
class ContextHolder @Inject constructor(
    @ApplicationContext
    @JvmField val context: Context,
) {
    /**
     * The Android ID and the advertising ID, in that order, read off the main thread.
     */
    @Suppress("UNCHECKED_CAST")
    suspend operator fun invoke(): Pair<String?, String> =
        withContext(Dispatchers.IO, DeviceIdContinuation(this, null) as suspend CoroutineScope.() -> Pair<String?, String>)
}
