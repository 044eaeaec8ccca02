package tech.torravel.fastingapp.ui.hydration

import androidx.lifecycle.SavedStateHandle
import app.pager.ArgumentProvider
import viewmodel.BaseViewModel
import app.hydration.HydrationDeleters
import flows.UpdateUrl
import app.hydration2.DailyHistoryFlowProvider
import interactors.GetHydrationHistoryInteractor
import app.hydration2.HistoryTotalsProvider
import app.hydration2.HydrationLocalSource
import kotlinx.coroutines.flow.SharingStarted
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

    /**
     * Eagerly starts collecting when the view model is created, so the unit system is known before
     * any screen subscribes. METRIC holds until the source first emits.
     */
    val userUnitsState = getUserUnitsInteractor.getUnitsFlow()
        .stateIn(scope(), SharingStarted.Eagerly, UnitSystem.METRIC)

    // Each of the flows below is rebuilt whenever the user's unit system changes
    val dailyHistoryState = UpdateUrl(userUnitsState.flatMapLatest(HydrationHistoryLambda(null, this, 0)), 27)
        .stateIn(scope(), SharingStarted.WhileSubscribed(), emptyList())

    /**
     * WhileSubscribed stops the upstream when nothing collects. Collectors see null until the
     * first value arrives.
     */
    val selectedDayState = UpdateUrl(userUnitsState.flatMapLatest(HydrationHistoryLambda(null, this, 1)), 28)
        .stateIn(scope(), SharingStarted.WhileSubscribed(), null)

    /**
     * This flow is not shared with stateIn, so each collector runs its own upstream and gets no
     * cached value.
     */
    val historyForDate = userUnitsState.flatMapLatest(HydrationHistoryLambda(null, this, 2))

    val hydrationVolumeForDate = userUnitsState.flatMapLatest(HydrationHistoryLambda(null, this, 3))
}
