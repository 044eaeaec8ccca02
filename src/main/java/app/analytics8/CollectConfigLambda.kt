/*
 * Coroutine block that calls clear on the settings' string preference and ignores its scope
 * argument.
 */
package app.analytics8

import kotlinx.coroutines.CoroutineScope

class CollectConfigLambda(private val owner: AnalyticsManager) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        val flow = owner.settings.stringPreference
        flow.clear()
    }
}
