package app.fasting.usecase

import app.prefs2.CaloriesPreferences
import flows.LambdaFlow

class FastingFlowProvider(
    private val prefsManager: CaloriesPreferences
){

    /**
     * Built on the treatDays preference flow, whose values pass through FastingStateFlowCollector
     * unchanged.
     */
    fun getFastingFlow(): LambdaFlow<FastingState> {
        val collector = FastingStateFlowCollector(
            prefsManager.treatDays.asFlow()
            )
        return LambdaFlow { collector.invoke(this) }
    }
}
