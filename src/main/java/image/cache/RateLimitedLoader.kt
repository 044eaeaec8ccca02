/*
 * fetch() waits for a semaphore permit, then runs the blocking fetch(cache, source, listener)
 * inside runInterruptible, so cancellation interrupts it and withPermit returns the permit on any
 * exit.
 */
package image.cache

import imagesource.ImageSourceSpec
import kotlinx.coroutines.runInterruptible
import kotlinx.coroutines.sync.Semaphore
import kotlinx.coroutines.sync.withPermit

private class RateLimitedLoader(
    private val cache: ImageCache,
    private val source: ImageSourceSpec,
    private val semaphore: Semaphore,
    private val listener: FetchListener?,
) : ImageLoader {
    override suspend fun fetch() =
        semaphore.withPermit {
            runInterruptible {
                fetch(cache, source, listener)
            }
        }
}
