/*
 * Collects the flow into a SwitchingLambda built from extras and the model.
 */
package app.recipes.settings

import app.actions.SwitchingLambda
import app.state4.ReducerBase
import kotlinx.coroutines.flow.Flow
import tech.torravel.fastingapp.ui.recipes.settings.ConfigurationsViewModel
import kotlinx.coroutines.flow.distinctUntilChanged

internal suspend fun collectConfigurations(
    flow: Flow<Any?>,
    enabled: Boolean,
    extras: ReducerBase?,
    model: ConfigurationsViewModel,
){
    // When enabled, a run of equal consecutive values reaches the collector once.
    val f = if (enabled) flow.distinctUntilChanged()
            else flow
    // 16 is the case id of the shared collector
    f.collect(SwitchingLambda(
        extras,
        16,
        model))
}
