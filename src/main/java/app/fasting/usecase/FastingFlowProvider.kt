/*
 * Exposes the treat-days preference as a cold flow: each collection collects the preference flow
 * and re-emits every list, null included.
 */
package app.fasting.usecase

import app.prefs2.CaloriesPreferences
import java.time.DayOfWeek
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class FastingFlowProvider(
    private val prefsManager: CaloriesPreferences
){

    fun getFastingFlow(): Flow<List<DayOfWeek>?> {
        val collector = FastingStateFlowCollector(
            prefsManager.treatDays.asFlow() as Flow<List<DayOfWeek>?>
            )
        return flow { collector.invoke(this) }
    }
}
