/*
 * Runs one of the statistics screen's actions, chosen by index. Indices 0 and 1 navigate to the
 * fasting editor and the hydration destination. Index 2 tells the view model that step tracking is
 * allowed. Any other index first requests ACTIVITY_RECOGNITION in the fragment's lifecycle scope,
 * and on a grant runs a new index-2 action.
 */
package app.dashboard3

import fasteasy.dailyburn.fastingtracker.R
import kotlin.jvm.internal.Lambda
import navigation.navigateTo
import android.Manifest
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import app.statistics.log.OnStepsTrackPermissionUpdate
import androidx.navigation.fragment.findNavController

internal class StatisticActionLambda(private val statisticFragment: StatisticFragment, private val index: Int) :
    Lambda<Unit>(0), Function0<Unit> {
    fun perform() {
        when (index) {
            0 -> statisticFragment.findNavController().navigateTo(R.id.action_to_edit_fasting)

            1 -> statisticFragment.findNavController().navigateTo(R.id.action_to_hydration)

            2 -> statisticFragment.viewModel.onEvent(
                OnStepsTrackPermissionUpdate(true),
            )

            else -> {
                // Asks for step counting (ACTIVITY_RECOGNITION); on a grant the screen is told it is allowed.
                statisticFragment.lifecycleScope.launch {
                    // A refusal sends no event, so the view model's step permission state is left
                    // unchanged.
                    statisticFragment.permissionsManager.requestPermissions(arrayOf(Manifest.permission.ACTIVITY_RECOGNITION), null) { granted ->
                        if (granted) StatisticActionLambda(statisticFragment, 2)()
                    }
                }
            }
        }
    }

    /**
     * Calling the object has the same effect as calling perform, so it can be handed to code that
     * expects a plain function.
     */
    override operator fun invoke() {
        perform()
    }
}
