package app.dashboard3

import app.core2.DateTimeRange
import app.core2.DateRange
import domain.GetStepsByDateRangeFlowInteractor
import app.user2.UserFlowInteractor
import app.user2.DailyWeightQuery
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.transformLatest
import fasting.GetAllFastingByDateRangeFlowInteractor
import app.fasting.model.StatisticsCategory
import kotlinx.coroutines.flow.StateFlow
import hydration.GetHydrationHistoryByDateRangeInteractor
import java.time.LocalDateTime
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import lambda.DateRangeLambda
import plan.CombineLambda
import app.coroutines.GetSelectedFastingPlanInteractor
import transform.SelectStatisticsLambda
import app.pedometer.util.currentDateTime

/**
 * Holds the statistics flows. scope and stateFlow must be set before any load call, or
 * requireNotNull throws IllegalArgumentException with the "init function should be called"
 * message.
 */
class StatisticsFlowHolder(
    val getUserFlowInteractor: UserFlowInteractor,
    val getAllFastingByDateRangeFlowInteractor: GetAllFastingByDateRangeFlowInteractor,
    val getSelectedFastingPlanInteractor: GetSelectedFastingPlanInteractor,
    val getHydrationHistoryByDateRangeInteractor: GetHydrationHistoryByDateRangeInteractor,
    val getWeightByDateRangeInteractor: DailyWeightQuery,
    val getStepsByDateRangeFlowInteractor: GetStepsByDateRangeFlowInteractor,
) {
    /**
     * While this is null, loadStatistics does nothing, whereas the load functions throw.
     */
    var scope: CoroutineScope? = null

    @JvmField
    var stateFlow: StateFlow<*>? = null
    val fastingTypeFlow: MutableStateFlow<StatisticsCategory?> = MutableStateFlow(StatisticsCategory.FASTING)
    /**
     * Starts as an empty range at the current moment, with start equal to end.
     */
    val dateRangeFlow: MutableStateFlow<DateTimeRange> =
        MutableStateFlow(DateTimeRange(currentDateTime(), currentDateTime()))
    val loadingFlow: MutableStateFlow<Boolean> = MutableStateFlow(false)
    /**
     * Emits again whenever the statistic type or the date range changes. It is built at
     * construction, before scope is set.
     */
    val combinedFlow =
        (combine(fastingTypeFlow, dateRangeFlow, CombineLambda(2, null))).transformLatest(SelectStatisticsLambda(null, this))

    fun getStateFlow(): StateFlow<*> = requireNotNull(stateFlow) {
        "init function should be called"
    }

    suspend fun loadFastingStatistics(fromDateTime: LocalDateTime, toDateTime: LocalDateTime): Flow<*> {
        // Fasting history is loaded starting a week before the requested range.
        val fromDate = fromDateTime.minusDays(7).toLocalDate()
        val toDate = toDateTime.toLocalDate()
        val interactor = getAllFastingByDateRangeFlowInteractor
        // One flow per day, with the time of day dropped. For example, a request from 10 June
        // 08:00 gives fromDate 3 June.
        val dayFlows = DateRange(fromDate, toDate).map { date -> interactor.repository.getFastingFlow(date) }
        val fastingFlow = combine(dayFlows) { it.toList() }
        val currentScope = requireNotNull(scope) { "init function should be called" }
        // stateIn suspends until the first value arrives and keeps the upstream running in scope.
        // Each call starts a new collection.
        val fastingState = fastingFlow.stateIn(currentScope)
        return combine(
            getStateFlow().filterNotNull(),
            fastingState,
            FastingStatisticsLambda(fromDateTime, toDateTime, null, this),
        )
    }

    suspend fun loadStepsStatistics(fromDateTime: LocalDateTime, toDateTime: LocalDateTime): Flow<*> {
        val fromDate = fromDateTime.toLocalDate()
        val toDate = toDateTime.toLocalDate()
        val stepsFlow = getStepsByDateRangeFlowInteractor.getSteps(fromDate, toDate)
        val currentScope = requireNotNull(scope) { "init function should be called" }
        val stepsState = stepsFlow.stateIn(currentScope)
        // Unlike fasting and weight, steps also react to loadingFlow changes.
        return combine(
            getStateFlow().filterNotNull(),
            stepsState,
            loadingFlow,
            StepsStatisticsLambda(fromDateTime, toDateTime, null, this),
        )
    }

    suspend fun loadWeightStatistics(fromDateTime: LocalDateTime, toDateTime: LocalDateTime): Flow<*> {
        val fromDate = fromDateTime.toLocalDate()
        val toDate = toDateTime.toLocalDate()
        val weightFlow = getWeightByDateRangeInteractor.getDailyWeights(fromDate, toDate)
        val currentScope = requireNotNull(scope) { "init function should be called" }
        val weightState = weightFlow.stateIn(currentScope)
        return combine(
            getStateFlow().filterNotNull(),
            weightState,
            DateRangeLambda(fromDateTime, toDateTime, null, 8),
        )
    }

    fun loadStatistics(fromDate: LocalDateTime, toDate: LocalDateTime) {
        // No Job is kept, so a new call does not cancel an earlier load.
        scope?.launch(block = LoadStatisticsLambda(fromDate, toDate, null, this))
    }
}
