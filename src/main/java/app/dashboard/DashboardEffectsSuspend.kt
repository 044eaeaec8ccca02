/*
 * Runs one dashboard side effect chosen by caseIndex, which is fixed at construction, so each
 * instance always takes the same branch. Branches submit actions through the view model, run
 * update helpers, send a navigation destination on the ActionScope, or start a weight collection
 * in the given CoroutineScope. invokeCase returns once its branch's suspending work is done,
 * except the weight branch, which only launches and returns.
 */
package app.dashboard

import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery

import app.dashboard2.EnqueuePopup
import app.dashboard2.NoneOutcome
import app.dashboard2.OpenInsightsTab
import app.dashboard2.Show
import database.DailyWeightCallable
import dates.DateUtils
import app.message.NpsDestination
import app.message.RateUsDestination
import feedback.FeedbackType
import app.mapper2.UnitsFlow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull
import kotlin.time.Duration.Companion.seconds
import mvi.ActionScope
import app.message.NavigationDestination
import app.download.Priority
import utils.AppUtils
import weight.WeightFlowBlock

import tech.torravel.fastingapp.ui.dashboard.DashboardViewModel

internal class DashboardEffectsSuspend(
    private val viewModel: DashboardViewModel,
    private val caseIndex: Int,
) {

    suspend fun invokeCase(scope: ActionScope, coroutineScope: CoroutineScope) {
        // Any caseIndex outside 0..4, negatives included, falls to the else branch.
        when (caseIndex) {

            0 -> {
                if (viewModel.needToShowNpsInteractor.invoke()) {
                    val args = AppUtils.createRatingArgs(FeedbackType.NPS, 0, 0)

                    val destination = NpsDestination(args, Priority.LOW)

                    viewModel.submitAction(scope, EnqueuePopup(destination), true)
                }
            }

            1 -> {
                if (viewModel.needToShowRateUsForFirstFastingInteractor.invoke()) {
                    val destination = RateUsDestination()

                    viewModel.submitAction(scope, EnqueuePopup(destination), true)
                }
            }

            2 -> {
                viewModel.submitAction(scope, OpenInsightsTab, true)
                // NonCancellable lets the background update finish even if the calling coroutine
                // is cancelled after the tab action is submitted.
                withContext(NonCancellable) {
                    DashboardBackgroundUpdate(viewModel).invoke()
                }
            }

            3 -> {
                // The delayed update is abandoned after one second; a timeout yields null and
                // raises no error.
                withTimeoutOrNull(1.seconds) {
                    DashboardDelayedUpdate(viewModel, scope).invoke()
                }
            }

            4 -> {
                // Observes today's daily weight entry
                val today = DateUtils.today()
                val dao = viewModel.userRepository.localDataSource.database.dailyWeightDao()
                // One bind argument for the weight_date placeholder; a null timestamp binds SQL
                // NULL, which equals nothing, so the query then returns no rows.
                val query = RoomSQLiteQuery.acquire("SELECT * FROM daily_weight WHERE weight_date=?", 1)
                val timestamp = dao.dateConverter.dateToTimestamp(today)
                if (timestamp == null) {
                    query.bindNull(1)
                } else {
                    query.bindLong(1, timestamp)
                }
                // Listing daily_weight makes Room re-run the query whenever that table changes.
                val tables = arrayOf("daily_weight")
                val weights =
                    CoroutinesRoom.createFlow(dao.database, false, tables, DailyWeightCallable(dao, query, 0))

                val mappedFlow = UnitsFlow(flow(WeightFlowBlock(weights)), 14)
                // combine emits once both flows have emitted, then again on each change of either.
                val combinedFlow =
                    UnitsFlow(combine(mappedFlow, viewModel.unitsFlow, WeightCombiner(viewModel, 1)), 15)

                // Launched rather than awaited, so invokeCase returns at once and collection lasts
                // as long as coroutineScope.
                coroutineScope.launch {
                    CollectFlowSuspend(combinedFlow, false, viewModel).invoke()
                }
            }

            else -> {
                // A null program list counts as having no premium program, giving NoneOutcome.
                val programs = viewModel.featureManager.programsState.selectedPrograms.value
                val outcome =
                    if (
                        programs != null &&
                            programs.any { it.isPremiumProgram() }
                    ) {
                        Show
                    } else {
                        NoneOutcome
                    }

                scope.send(
                    NavigationDestination(12, outcome)
                )
            }
        }
    }
}
