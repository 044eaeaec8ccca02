/*
 * Calls the wrapped block once, passing the stored retries value as its argument.
 */
package app.viewmodel

internal class RetryCoroutine(private val block: suspend (Int) -> Unit, private val retries: Int) {
    suspend operator fun invoke() {
        block(retries)
    }
}
