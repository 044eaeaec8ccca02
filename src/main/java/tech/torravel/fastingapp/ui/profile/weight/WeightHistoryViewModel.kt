package tech.torravel.fastingapp.ui.profile.weight

import app.weight.history.WeightHistoryItem
import dagger.hilt.android.lifecycle.HiltViewModel
import coroutine.core.toDailyWeights
import java.time.LocalDate
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import app.entity.DailyWeightEntity
import app.notification.permission.NotificationPermissionManager
import viewmodel.BaseViewModel
import app.user2.DeleteWeightInteractor
import app.user2.UserFlowInteractor
import app.user2.GetWeightHistoryInteractor
import app.user2.ScheduledHydrationGoalUpdater as SaveUserWeightInteractor
import units.UnitSystem
import androidx.room.RoomSQLiteQuery
import app.entity.PersistenceConverters
import app.pedometer.util.currentDateTime
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flowOf

@HiltViewModel
class WeightHistoryViewModel @Inject constructor(
    getUserInteractor: UserFlowInteractor,
    private val getWeightHistoryInteractor: GetWeightHistoryInteractor,
    val saveUserWeightInteractor: SaveUserWeightInteractor,
    private val deleteWeightInteractor: DeleteWeightInteractor,
    val notificationPermissionHandler: NotificationPermissionManager,
) : BaseViewModel() {

    private val mutableItems = MutableStateFlow<List<WeightHistoryItem>>(emptyList())
    val items = mutableItems.asStateFlow()

    /**
     * METRIC is used until the first user settings arrive.
     */
    var weightUnit: UnitSystem = UnitSystem.METRIC

    private val mutableLoading = MutableStateFlow(false)

    /** Whether a request that shows loading (the delete) is running: the list's refresh indicator. */
    val loadingState: StateFlow<Boolean> = mutableLoading.asStateFlow()

    /** The list's connectivity: the no-internet view shows when it is false. */
    val networkState: Flow<Boolean> = flowOf(true)

    /**
     * Runs block in the view model scope, with loading shown while it runs when showLoading is set; an error is
     * dropped, as viewmodel.BaseViewModel's launch drops it.
     */
    fun safeVmLaunch(showLoading: Boolean = false, block: suspend CoroutineScope.() -> Unit) = launch {
        if (showLoading) mutableLoading.value = true
        try {
            block()
        } finally {
            if (showLoading) mutableLoading.value = false
        }
    }

    /**
     * The picked weight (the picker's arg_value) saved as weighed now and the list reloaded in one silent request, so
     * a save that fails never reaches the reload; then the weight reminder's notification prompt is asked for
     * (as app.weight.history.WeightHistoryResultListener kind 0 does).
     */
    fun saveWeight(weight: Float) {
        safeVmLaunch {
            saveUserWeightInteractor.updateHydrationGoal(currentDateTime(), weight)
            loadWeightHistory()
        }
        safeVmLaunch { app.weight.history.WeightHistoryLoader(this@WeightHistoryViewModel).load() }
    }

    init {
        // distinctUntilChanged reloads only when the weight unit really changes, so items are
        // rebuilt in the new unit.
        safeVmLaunch {
            getUserInteractor.observeUser()
                .map { it?.units ?: UnitSystem.METRIC }
                .distinctUntilChanged()
                .collect {
                    weightUnit = it
                    loadWeightHistory()
                }
        }
    }

    fun deleteWeightHistory(date: LocalDate) = safeVmLaunch(true) {
        deleteWeightInteractor.deleteDailyWeight(date)
        // Reload after deleting so the removed day drops out of the list.
        loadWeightHistory()
    }

    // Reads every stored daily weight and publishes it as list items in the current unit
    suspend fun loadWeightHistory() = kotlinx.coroutines.withContext(kotlinx.coroutines.Dispatchers.IO) {
        val dao = getWeightHistoryInteractor.repository.database.dailyWeightDao()
        val query = RoomSQLiteQuery.acquire("SELECT `daily_weight`.`weight_date` AS `weight_date`, `daily_weight`.`weight` AS `weight`, `daily_weight`.`created_at` AS `created_at` FROM daily_weight",
            0)
        val db = dao.database
        db.assertNotSuspendingTransaction()
        // Cursor columns follow the SELECT order: 0 weight_date, 1 weight, 2 created_at.
        val cursor = androidx.room.util.query(db, query, false, null)
        val entities = try {
            val list = ArrayList<DailyWeightEntity>(cursor.count)
            while (cursor.moveToNext()) {
                // A null date or creation time throws and aborts the whole load; finally still
                // closes the cursor.
                val date = PersistenceConverters.toLocalDate(if (cursor.isNull(0)) null else cursor.getLong(0))
                    ?: throw IllegalStateException("Expected NON-NULL 'java.time.LocalDate', but it was NULL.")
                val weight = cursor.getFloat(1)
                val createdAt = PersistenceConverters.toLocalDateTime(if (cursor.isNull(2)) null else cursor.getLong(2))
                    ?: throw IllegalStateException("Expected NON-NULL 'java.time.LocalDateTime', but it was NULL.")
                list.add(DailyWeightEntity(date, weight, createdAt))
            }
            list
        } finally {
            cursor.close()
            query.release()
        }

        val dailyWeights = entities.toDailyWeights()
        // The unit is read once, so every item from one load uses the same unit.
        val unit = weightUnit
        mutableItems.value = dailyWeights.map { WeightHistoryItem(unit, it) }
    }
}
