/*
 * Collects a flow of profile actions and reports each recognised click to the fragment's tracker,
 * one tracking call per matching value, until the flow completes.
 */
package app.profile

import coroutine.core.l0_2
import kotlinx.coroutines.flow.Flow
import tech.torravel.fastingapp.ui.profile.ProfileFragment

class ProfileFragmentFlowCollector {
    /**
     * When shared is true, the flow is first passed through l0_2.I1. Values that match none of the
     * four actions, null included, are ignored.
     */
    suspend operator fun invoke(
        flow: Flow<Any?>,
        shared: Boolean,
        profileFragment: ProfileFragment,
    ) {
        (if (shared) l0_2.I1(flow) else flow)
            .collect { value ->
                when (value) {
                    ProfileAction.USERBASE_BODY_PARAMS_CLICK ->
                        profileFragment.tracker.trackClickUserbaseBodyParams()

                    ProfileAction.USERBASE_GOALS_CLICK  ->
                        profileFragment.tracker.trackClickUserbaseGoals()

                    ProfileAction.USERBASE_SETTINGS_CLICK ->
                        profileFragment.tracker.trackClickUserbaseSettings()

                    ProfileAction.USERBASE_HEALTH_CONNECT_CLICK ->
                        profileFragment.tracker.trackClickUserbaseHealthConnect()
                }
            }
    }
}
