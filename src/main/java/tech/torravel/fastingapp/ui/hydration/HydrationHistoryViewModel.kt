package tech.torravel.fastingapp.ui.hydration

import androidx.lifecycle.SavedStateHandle
import app.pager.ArgumentProvider
import viewmodel.BaseViewModel
import app.hydration.HydrationDeleters
import app.hydration2.DailyHistoryFlowProvider
import interactors.GetHydrationHistoryInteractor
import app.hydration2.HistoryTotalsProvider
import app.hydration2.HydrationLocalSource
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import app.pedometer.util.today
import fasteasy.dailyburn.fastingtracker.R
import hydration.model.DailyHistory
import java.time.LocalDate
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.stateIn
import units.UnitSystem
import app.user2.UnitsSource

class HydrationHistoryViewModel(
    stateHandle: SavedStateHandle,
    getUserUnitsInteractor: UnitsSource,
    val getHydrationHistoryInteractor: GetHydrationHistoryInteractor,
    val getDailyHydrationHistoryInteractor: DailyHistoryFlowProvider,
    val deleteHydrationInteractor: HydrationDeleters,
    val getHistoryForDateInteractor: HydrationLocalSource,
    val getHydrationVolumeForDateInteractor: HistoryTotalsProvider,
) : BaseViewModel() {

    private val historyStateHandleDates by lazy(ArgumentProvider(stateHandle, 8))

    // The day the daily history shows (the "arg_block" date the history's day row passes; today without one).
    val selectedDate: LocalDate get() = historyStateHandleDates as LocalDate

    /**
     * Eagerly starts collecting when the view model is created, so the unit system is known before
     * any screen subscribes. METRIC holds until the source first emits.
     */
    val userUnitsState = getUserUnitsInteractor.getUnitsFlow()
        .stateIn(scope(), SharingStarted.Eagerly, UnitSystem.METRIC)

    // Each of the flows below is rebuilt whenever the user's unit system changes
    val dailyHistoryState = userUnitsState.flatMapLatest { getHydrationHistoryInteractor(it) }
        .stateIn(scope(), SharingStarted.WhileSubscribed(), emptyList())

    /**
     * WhileSubscribed stops the upstream when nothing collects. Collectors see null until the
     * first value arrives.
     */
    val selectedDayState = userUnitsState.flatMapLatest { getDailyHydrationHistoryInteractor.observeDailyHistory(selectedDate, it) }
        .stateIn(scope(), SharingStarted.WhileSubscribed(), null)

    /**
     * This flow is not shared with stateIn, so each collector runs its own upstream and gets no
     * cached value.
     */
    val historyForDate = userUnitsState.flatMapLatest { getHydrationVolumeForDateInteractor.getTotalForDate(selectedDate, it) }

    val hydrationVolumeForDate = historyForDate.map { it ?: 0f }

    // The history screen's days; the daily history's drinks of the selected day.
    val history get() = dailyHistoryState
    val dailyHistory = selectedDayState.filterNotNull()

    // Where the screens go next (the hydration screen to log a drink).
    val navigationEvents = MutableSharedFlow<NavDirections>()

    // A drink is logged at the current time, so adding from the daily history is offered for today only.
    val isAddButtonVisible = flowOf(selectedDate == today())

    fun onLogClick() {
        launch { navigationEvents.emit(ActionOnlyNavDirections(R.id.action_to_hydration)) }
    }

    fun onDeleteLogClick(item: DailyHistory) {
        launch { deleteHydrationInteractor(item).collect { } }
    }
}
