/*
 * Calls the event buffer's prepare with the owner and its scope.
 */
package app.analytics8

class InitStepLambda(private val owner: AnalyticsManager) : suspend () -> Unit {
    override suspend operator fun invoke() {
        with(owner.eventBuffer) { prepare(owner, owner.scope) }
    }
}
