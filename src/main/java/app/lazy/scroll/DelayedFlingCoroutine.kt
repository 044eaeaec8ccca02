/*
 * Suspends while the owner's fling handler flings with the stored offset.
 */
package app.lazy.scroll

internal class DelayedFlingCoroutine(
    private val entry: FlingOwner,
    private val offset: Long
) {
    suspend fun invoke() {
        entry.flingHandler.fling(offset)
    }
}
