/*
 * Groups the interactors for looking up fastings by day and observing fasting state.
 */
package app.insights3

import app.coroutines.GetFastingsForDayUseCase
import app.coroutines.ObserveFastingState

class FastingUseCases(
    val getFastingByDayInteractor: GetFastingsForDayUseCase,
    val getFastingStateInteractor: ObserveFastingState
)
