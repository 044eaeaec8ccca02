package app.dashboard

import app.dashboard2.DashboardState

/**
 * Reducer that returns a new state and leaves the passed state unchanged.
 */
internal class WeightStateUpdate(
    private val weight: Double,
    private val count: Int,
) : Function1<DashboardState, DashboardState> {

    // Replaces the first two state fields, keeps the rest
    override fun invoke(state: DashboardState): DashboardState = state.copy(weight, count)
}
