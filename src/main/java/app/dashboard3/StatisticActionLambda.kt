package app.dashboard3

import fasteasy.dailyburn.fastingtracker.R
import kotlin.jvm.internal.Lambda
import navigation.navigateTo
import permissionrequest.requestPermissions
import app.statistics.log.OnStepsTrackPermissionUpdate
import util.navController

/**
 * Indexes 0 and 1 navigate, and index 2 reports the permission as granted. Any other index
 * requests permissions.
 */
internal class StatisticActionLambda(private val statisticFragment: StatisticFragment, private val index: Int) :
    Lambda<Unit>(0), Function0<Unit> {
    fun perform() {
        when (index) {
            0 -> navigateTo(navController(statisticFragment), R.id.action_to_edit_fasting)

            1 -> navigateTo(navController(statisticFragment), R.id.action_to_hydration)

            2 -> statisticFragment.viewModel.onEvent(
                OnStepsTrackPermissionUpdate(true),
            )

            else -> {
                val activity = statisticFragment.requireActivity()
                requestPermissions(
                    activity,
                    statisticFragment.permissionsManager,
                    StatisticActionLambda(statisticFragment, 2),
                )
            }
        }
    }

    override operator fun invoke() {
        perform()
    }
}
