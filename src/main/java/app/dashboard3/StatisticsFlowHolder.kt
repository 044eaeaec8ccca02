/*
 * Builds the statistic of the selected category over the selected date range, from user, fasting,
 * steps, weight and hydration sources. withScope must be called first. It stores the scope and
 * starts the user state flow that every loader combines with, and the loaders throw without it.
 * The category and the range live in two mutable state flows. combinedFlow reloads the matching
 * statistic on each change and drops the previous load. Loaders that use stateIn run it in a child
 * job, which they cancel when their flow completes, so a replaced load stops its upstream
 * collection.
 */
package app.dashboard3

import app.core2.DateTimeRange
import app.core2.DateRange
import domain.GetStepsByDateRangeFlowInteractor
import app.user2.UserFlowInteractor
import app.user2.DailyWeightQuery
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.transformLatest
import app.coroutines.GetFastingsForDayUseCase as GetAllFastingByDateRangeFlowInteractor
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
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.plus
import kotlinx.coroutines.flow.onCompletion
import app.coroutines.GetSelectedFastingPlanInteractor
import app.pedometer.util.currentDateTime
import app.meal3.User
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.filterIsInstance
import statistics.ConfigProvider
import statistics.StatisticType
import statistics.WeightStatistic
import statistics.HydrationStatistic
import hydration.volume.DailyVolume
import units.UnitSystem
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import app.entity.DailyWeightEntity
import app.pedometer.util.toEpochMillis

class StatisticsFlowHolder(
    val getUserFlowInteractor: UserFlowInteractor,
    val getAllFastingByDateRangeFlowInteractor: GetAllFastingByDateRangeFlowInteractor,
    val getSelectedFastingPlanInteractor: GetSelectedFastingPlanInteractor,
    val getHydrationHistoryByDateRangeInteractor: GetHydrationHistoryByDateRangeInteractor,
    val getWeightByDateRangeInteractor: DailyWeightQuery,
    val getStepsByDateRangeFlowInteractor: GetStepsByDateRangeFlowInteractor,
) {
    /**
     * Null until withScope runs. Loaders throw while it is null, and the public loadStatistics
     * quietly does nothing.
     */
    var scope: CoroutineScope? = null

    /**
     * Holds the user, starting at null. Loaders filter out the null, so no statistic appears until
     * the first user arrives.
     */
    @JvmField
    var stateFlow: StateFlow<*>? = null
    /**
     * Starts on FASTING. A null category maps to an empty flow.
     */
    val fastingTypeFlow: MutableStateFlow<StatisticsCategory?> = MutableStateFlow(StatisticsCategory.FASTING)
    /**
     * Starts as a single instant, from now to now, until a range is set.
     */
    val dateRangeFlow: MutableStateFlow<DateTimeRange> =
        MutableStateFlow(DateTimeRange(currentDateTime(), currentDateTime()))
    /**
     * Holds whether step counting is granted. It is set through stepsPermissionState and is
     * combined only into the steps statistic.
     */
    val loadingFlow: MutableStateFlow<Boolean> = MutableStateFlow(false)
    /**
     * For example, switching from STEPS to WEIGHT cancels collection of the steps flow and starts
     * loadWeightStatistics over the same range.
     */
    val combinedFlow =
        (combine(fastingTypeFlow, dateRangeFlow) { type, range -> type to range }).transformLatest { (type, range) -> emitAll(loadStatistics(type, range.start, range.endInclusive)) }

    /**
     * Before withScope this throws IllegalArgumentException with the init message.
     */
    fun getStateFlow(): StateFlow<*> = requireNotNull(stateFlow) {
        "init function should be called"
    }

    suspend fun loadFastingStatistics(fromDateTime: LocalDateTime, toDateTime: LocalDateTime): Flow<*> {
        // Fasting history is loaded starting a week before the requested range.
        val fromDate = fromDateTime.minusDays(7).toLocalDate()
        val toDate = toDateTime.toLocalDate()
        val interactor = getAllFastingByDateRangeFlowInteractor
        // One getFastingsForDay flow per date. Combine emits only after every day's flow has
        // emitted once, and its lists are flattened before fastingVolume sees them.
        val dayFlows = DateRange(fromDate, toDate).map { date -> interactor.getFastingsForDay(date) }
        val fastingFlow = combine(dayFlows) { it.toList() }
        // A child job of the scope's job. Cancelling it on completion ends this load's stateIn
        // without cancelling the scope, and cancelling the scope still reaches it.
        val currentScope = requireNotNull(scope) { "init function should be called" }.let { it + Job(it.coroutineContext[Job]) }
        // With no started argument, stateIn suspends until the first value, so the load waits here
        // until every day has emitted.
        val fastingState = fastingFlow.stateIn(currentScope)
        return combine(
            getStateFlow().filterNotNull(),
            fastingState,
            { user, days -> fastingVolume(user as User, days.flatten(), fromDateTime, toDateTime) },
        ).onCompletion { currentScope.cancel() }
    }

    /**
     * The range is used as given, with no extra week. The grant flag is combined in, so a change
     * of permission re-emits the statistic without reloading steps.
     */
    suspend fun loadStepsStatistics(fromDateTime: LocalDateTime, toDateTime: LocalDateTime): Flow<*> {
        val fromDate = fromDateTime.toLocalDate()
        val toDate = toDateTime.toLocalDate()
        val stepsFlow = getStepsByDateRangeFlowInteractor.getSteps(fromDate, toDate)
        val currentScope = requireNotNull(scope) { "init function should be called" }.let { it + Job(it.coroutineContext[Job]) }
        // Suspends until the steps source emits its first value.
        val stepsState = stepsFlow.stateIn(currentScope)
        return combine(
            getStateFlow().filterNotNull(),
            stepsState,
            loadingFlow,
            { user, steps, granted -> stepsStatistic(user as User, steps, granted, fromDateTime, toDateTime) },
        ).onCompletion { currentScope.cancel() }
    }

    suspend fun loadWeightStatistics(fromDateTime: LocalDateTime, toDateTime: LocalDateTime): Flow<*> {
        val fromDate = fromDateTime.toLocalDate()
        val toDate = toDateTime.toLocalDate()
        val weightFlow = getWeightByDateRangeInteractor.getDailyWeights(fromDate, toDate)
        val currentScope = requireNotNull(scope) { "init function should be called" }.let { it + Job(it.coroutineContext[Job]) }
        // Suspends until the first weight list arrives.
        val weightState = weightFlow.stateIn(currentScope)
        return combine(
            getStateFlow().filterNotNull(),
            weightState,
            { user, weights -> weightStatistic(user as User, weights, fromDateTime, toDateTime) },
        ).onCompletion { currentScope.cancel() }
    }

    fun loadStatistics(fromDate: LocalDateTime, toDate: LocalDateTime) {
        // Launches in the scope. It does nothing before withScope because of the null-safe call.
        scope?.launch { emitRange(fromDate, toDate) }
    }

    // The calls StatisticViewModel makes. The init the "init function should be called" messages name: the
    // view model's scope, and the user the statistics are worked out for, kept in it.
    fun withScope(scope: CoroutineScope) {
        this.scope = scope
        // Eagerly starts collecting the user at once, with null as the first value, so stateFlow
        // exists before any loader needs it.
        stateFlow = getUserFlowInteractor.observeUser().stateIn(scope, SharingStarted.Eagerly, null)
    }

    fun updateDateRange(newStartDate: LocalDateTime, newEndDate: LocalDateTime) = loadStatistics(newStartDate, newEndDate)

    suspend fun selectType(type: StatisticType) = refreshDailyHistory(type.category)

    // The statistic of the selected category over the selected range, again on every change of either.
    val statisticData: Flow<ConfigProvider> get() = combinedFlow.filterIsInstance<ConfigProvider>()

    // The first load: the statistic of the week loadStatistics set, from the first user.
    suspend fun refresh() = refreshDailyHistory(fastingTypeFlow.value)

    // Whether step counting is allowed: the flag the steps statistic is combined with.
    val stepsPermissionState = StepsPermissionState()

    inner class StepsPermissionState {
        // While STEPS is selected, setting the flag re-emits the steps statistic, because its
        // combine includes loadingFlow.
        fun setGranted(isGranted: Boolean) { loadingFlow.value = isGranted }
    }

    // The name VolumeStatsCoroutine's hydration volumes read the interactor by.
    val hydrationHistoryInteractor get() = getHydrationHistoryByDateRangeInteractor

    // The weigh-ins of each day of the range (the day's latest), the goal the user set and the latest weight
    // (else the profile's), as the chart shows weight.
    private fun weightStatistic(user: User, weights: List<DailyWeightEntity>, from: LocalDateTime, to: LocalDateTime): WeightStatistic {
        // Sorting by createdAt before associate lets a later weigh-in on the same day overwrite an
        // earlier one, since associate keeps the last value for each key.
        val byDay = weights.sortedBy { it.createdAt }.associate { it.date to it.weight }
        // Only days of the range that have a weigh-in are kept, so days without one are left out
        // rather than shown as zero.
        val days = DateRange(from.toLocalDate(), to.toLocalDate()).filter { it in byDay }.associateWith { byDay.getValue(it) }
        // For example, with no weights and no profile weight, current becomes 0.0.
        val current = weights.maxByOrNull { it.createdAt }?.weight?.toDouble() ?: user.weight ?: 0.0
        return WeightStatistic(from.toEpochMillis(), to.toEpochMillis(), user.units, user.targetWeight?.toFloat(), days, current)
    }

    // The drunk volume of each day of the range (VolumeStatsCoroutine's hydrationVolume, which reads from a week
    // before it) and the average of the week before over its days with drinks, against the user's goal.
    private fun loadHydrationStatistics(from: LocalDateTime, to: LocalDateTime): Flow<*> =
        getStateFlow().filterNotNull().flatMapLatest { u ->
            val user = u as User
            // The flow's collector is handed to hydrationVolume, which produces the volume lists
            // this map receives.
            flow { hydrationVolume(this, user, from.toLocalDate(), to.toLocalDate()) }.map { volumes ->
                val byDay = (volumes as List<DailyVolume>).associate { it.date to it.total }
                // Days of the range with no entry become 0f, so every day of the range appears.
                val days = DateRange(from.toLocalDate(), to.toLocalDate()).associateWith { byDay[it] ?: 0f }
                // For a range starting on the 10th, these are the dates DateRange gives from the
                // 3rd to the 9th, counting only days above zero. Totals of 1000 and 2000 on two of
                // them average to 1500.
                val weekBefore = DateRange(from.toLocalDate().minusDays(7), from.toLocalDate().minusDays(1)).mapNotNull { byDay[it] }.filter { it > 0f }
                // A missing goal falls back to 2000.
                val goalMl = (user.hydrationGoalMl ?: 2000.0).toFloat()
                // For non-metric users the goal is divided by 29.574, so 2000 becomes about 67.6.
                val goal = if (user.units == UnitSystem.METRIC) goalMl else goalMl / 29.574f
                // An empty week yields 0f, because average would return NaN for an empty list.
                HydrationStatistic(from.toEpochMillis(), to.toEpochMillis(), user.units, goal, days, if (weekBefore.isEmpty()) 0f else weekBefore.average().toFloat())
            }
        }

    // The category's statistic over the range, as combinedFlow selects it.
    private suspend fun loadStatistics(type: StatisticsCategory?, from: LocalDateTime, to: LocalDateTime): Flow<*> = when (type) {
        StatisticsCategory.FASTING -> loadFastingStatistics(from, to)
        StatisticsCategory.STEPS -> loadStepsStatistics(from, to)
        StatisticsCategory.WEIGHT -> loadWeightStatistics(from, to)
        StatisticsCategory.HYDRATION -> loadHydrationStatistics(from, to)
        // A null category emits nothing, so statisticData stays silent until a category is set.
        null -> emptyFlow<Any>()
    }
}
