/*
 * Collects statistic states and, for each value, turns off the container's loading state and hands
 * the value to the statistics view.
 */
package app.profile

import coroutine.core.l0_2
import kotlinx.coroutines.flow.Flow
import tech.torravel.fastingapp.ui.profile.ProfileFragment

class ProfileFragmentStateCollector {
    /**
     * When shared is true, l0_2.I1 wraps the flow first.
     */
    suspend operator fun invoke(
        flow: Flow<Any?>,
        shared: Boolean,
        profileFragment: ProfileFragment,
    ) {
        (if (shared) l0_2.I1(flow) else flow)
            .collect { state ->
                profileFragment.binding.profileContainer.setState(isLoading = false, hasFaqButton = null)
                profileFragment.binding.userStatisticsView.setData(userStatisticData = state)
            }
    }
}
