/*
 * Holds a DataSyncState and starts its work as coroutines in the given scope. Construction
 * launches a state refresh and a collector on the user flow, then builds one sample fasting
 * session and one sample hydration entry. Each start or click method launches a separate coroutine
 * object that receives this section. refreshDailyCount reads both record counts into the state,
 * and animateHydrationSteps runs a suspend action in chunks alongside a progress animation.
 */
package app.viewmodel

import android.os.CancellationSignal
import app.debugmenu3.DataSyncState
import app.debugmenu3.DebugGenerationState
import app.debugmenu3.IdleState
import fasting.Fasting
import app.hydration.portion.CursorQuery
import app.hydration2.HydrationHistoryHolder
import app.hydration2.RepositoryHolder
import app.hydration2.SyncHydrationInteractor
import hydration.model.DailyHistory
import hydration2.HydrationCategory
import hydration2.HydrationSubtype
import units.UnitSystem
import app.util.generateUuid
import app.user2.UserFlowInteractor
import app.coroutines.CountFastingSessions
import app.coroutines.FastingStatusSource
import app.coroutines.SaveFastingPlansUseCase
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.math.min
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import androidx.room.CoroutinesRoom
import tech.torravel.fitapps_hydration.data.local.db.HydrationDatabase
import androidx.room.RoomSQLiteQuery

class DataSyncSection(
    getUserFlowInteractor: UserFlowInteractor,
    val scope: CoroutineScope,
    persistRemotedFastingInteractor: SaveFastingPlansUseCase,
    deleteFastingRecordsInteractor: FastingStatusSource,
    persistRemoteDailyHydrationInteractor: SyncHydrationInteractor,
    deleteHydrationHistoryInteractor: HydrationHistoryHolder,
    getFastingsCountInteractor: CountFastingSessions,
    getDailyHistoryCountInteractor: RepositoryHolder,
) : StateHolder(scope, DataSyncState()) {

    val persistFastingInteractor = persistRemotedFastingInteractor
    val deleteFastingInteractor = deleteFastingRecordsInteractor
    val persistHydrationInteractor = persistRemoteDailyHydrationInteractor
    val deleteHydrationInteractor = deleteHydrationHistoryInteractor
    val getFastingsCountInteractor = getFastingsCountInteractor
    val getDailyHistoryCountInteractor = getDailyHistoryCountInteractor

    val sampleFasting: Fasting
    val sampleHydration: DailyHistory

    init {
        scope.launch { RefreshStateCoroutine(this@DataSyncSection)() }
        val userFlow = getUserFlowInteractor.observeUser()
        scope.launch(EmptyCoroutineContext) {
            // The false flag passes every user emission on, repeats included.
            CollectUserFlowJob(userFlow, false, this@DataSyncSection).run()
        }
        // Sample values are fixed except for a fresh UUID and times taken at construction; this
        // session spans one hour from now.
        sampleFasting = Fasting(
            generateUuid(),
            LocalDateTime.now(),
            LocalDateTime.now().plusHours(1L),
            1000L,
            1,
            "",
            false
        )
        sampleHydration = DailyHistory(
            generateUuid(),
            LocalDate.now(),
            LocalTime.now(),
            HydrationCategory.WATER,
            HydrationSubtype.REGULAR_WATER,
            5.0f,
            200.0f,
            5.0f,
            200.0f,
            false,
            1,
            UnitSystem.METRIC
        )
    }

    /**
     * Each override launches a new coroutine on every call and keeps no Job, so repeated calls run
     * side by side until they finish or scope is cancelled.
     */
    override fun startSync() {
        scope.launch { SyncStateCoroutine(this@DataSyncSection)() }
    }

    override fun startPolling() {
        scope.launch { LoadCoroutine(this@DataSyncSection, 1000)() }
    }

    override fun startTimer() {
        scope.launch { LoadWeightsCoroutine(this@DataSyncSection, 1000)() }
    }

    override fun startReminder() {
        scope.launch { HydrationDbCoroutine(this@DataSyncSection)() }
    }

    override fun observeState(): StateFlow<DataSyncState> = stateFlow

    override fun onRefreshClicked() {
        scope.launch { RefreshCoroutine(this@DataSyncSection)() }
    }

    // Runs [function] in chunks of at most 100 and animates the progress while each chunk is running.
    suspend fun animateHydrationSteps(
        vm: DataSyncSection,
        count: Int,
        onState: (DebugGenerationState) -> Unit,
        function: suspend (Int) -> Unit
    ) {
        // Example: count 300 gives chunks of 100 at progress 0, 100 and 200, each calling
        // function(100) with an animation step of 10; count 5 gives step 0, so no progress is
        // animated. count must be positive, since 0 makes the range step 0 and it throws.
        val finish = 100
        val delta = 10
        val finishMinusStart = min(finish, count)
        val animationSteps = finishMinusStart / delta
        (0 until count step finishMinusStart).forEach { progress ->
            val job = vm.scope.launch {
                function(finishMinusStart)
            }
            val animationJob = vm.scope.launch {
                AnimateProgressJob(
                    stepsCount = animationSteps,
                    fromValue = progress + finishMinusStart,
                    toValue = progress,
                    onProgress = onState,
                    maxValue = count
                ).run()
            }
            // Waiting for the chunk before cancelling keeps the animation from running on into the
            // next chunk.
            job.join()
            animationJob.cancel()
        }
        // Resets to idle once every chunk has finished.
        onState(IdleState.instance)
    }

    suspend fun refreshDailyCount() {
        
        val resultDataFasting = getFastingsCountInteractor.countSessions()

        // The cast fails with ClassCastException if the repository's database is not a
        // HydrationDatabase.
        val dao = (getDailyHistoryCountInteractor.repository.database as HydrationDatabase).dailyHistoryDao()
        val query = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM daily_history", 0)
        // Runs the row count query through Room's coroutine executor outside a transaction and
        // casts the result to Int.
        val resultDataDailyHydration: Int = CoroutinesRoom.execute(dao.database, false, CancellationSignal(), CursorQuery(dao, query, 13)) as Int

        // StateUpdater kind 0 copies the state with fastingsCount and hydrationCount replaced,
        // leaving the rest unchanged.
        changeState { StateUpdater(resultDataFasting, resultDataDailyHydration, 0)(this) as DataSyncState }
    }
}
