package app.fasting.ui2

import app.coroutines.DefaultPlansSeeder
import app.coroutines.DeleteFastingUseCase
import app.coroutines.FastingPlansQuery
import app.feedback.IncreaseActiveDayInteractor
import viewmodel.BaseViewModel
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope
import app.user2.PrefsHolder3
import app.paging.LongPrefsStore
import tech.torravel.fastingapp.ui.main.MainViewModel

/**
 * Collector for the main startup sequence — emits NONE to StartupStateSink,
 * seeds default plans for the stored session, clears the course cache,
 * runs the view model's sync steps, starts schedule matching when a stored
 * schedule id is set, launches the model observer and collects the
 * rate-us flow.
 */
class MainStartupCollector(
    private val stateSink: IncreaseActiveDayInteractor,
    private val plansSeeder: DefaultPlansSeeder,
    private val sessionStore: LongPrefsStore,
    private val vm: MainViewModel,
    private val flow: PrefsHolder3,
    private val codeProvider: FastingPlansQuery,
    private val schedulerInteractor: DeleteFastingUseCase,
    private val userPrefs: PrefsHolder3
) {
    suspend fun run() {
        // Today is counted as an active day before any other step, before seeding and
        // syncing begin.
        stateSink()

        val session = sessionStore.read()
        // Seeding uses the session as loaded; the course cache is cleared next.
        plansSeeder.seedDefaultPlans(session)

        vm.invalidateCourseCacheInteractor.manager.clear()

        vm.syncPushToken()
        vm.initTriggersInteractor()
        vm.syncDailyInsightsNotificationInteractor()

        val scheduleId = flow.prefsManager.defaultFastingTime.get()
        // A stored value of 0 means no schedule, so matching is skipped entirely.
        if (scheduleId != 0) {
            val plansFlow = codeProvider.getFastingPlans()
            // Matching runs in its own coroutine on the view model scope, so run() moves on
            // without waiting for the plans flow.
            vm.viewModelScope.launch(EmptyCoroutineContext) {
                plansFlow.distinctUntilChanged().collect(
                    ScheduleMatchCollector(schedulerInteractor, userPrefs, scheduleId)
                )
            }
        }

        vm.launch { MainViewModelObserver(vm).run() }

        val needToShowRateUsFlow = vm.needToShowRateUsInteractor.getFlow()
        val rateUsHot = needToShowRateUsFlow.distinctUntilChanged()
        // Collecting in a separate launch keeps this method from suspending on the rate-us flow.
        vm.viewModelScope.launch(EmptyCoroutineContext) {
            rateUsHot.collect(MainViewModelCollector(vm, 0))
        }
    }
}
