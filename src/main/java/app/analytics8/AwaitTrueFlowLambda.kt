/*
 * Coroutine block that writes true to the settings' boolean preference and ignores its scope
 * argument.
 */
package app.analytics8

import app.util.write
import kotlinx.coroutines.CoroutineScope

class AwaitTrueFlowLambda(private val owner: AnalyticsManager) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        owner.settings.booleanPreference.write(true)
    }
}
