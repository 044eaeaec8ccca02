/*
 * Bundles the fasting state observer and the user flow interactor into one constructor argument.
 */
package app.hydration

import app.coroutines.ObserveFastingState
import app.user2.UserFlowInteractor

class FastingUserDependencies(
    val getFastingStateInteractor: ObserveFastingState,
    val getUserFlowInteractor: UserFlowInteractor,
)
