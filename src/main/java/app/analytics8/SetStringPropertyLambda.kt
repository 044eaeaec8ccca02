/*
 * Coroutine block that writes the given string to the settings' string preference; the scope
 * argument is not used.
 */
package app.analytics8

import app.util.write
import kotlinx.coroutines.CoroutineScope

class SetStringPropertyLambda(private val owner: AnalyticsManager, private val propertyValue: String) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        val flow = owner.settings.stringPreference
        flow.write(propertyValue)
    }
}
