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
import app.user2.GetUserWithPaidStatusInteractor
import app.user2.GetWeightHistoryInteractor
import app.user2.SaveUserWeightInteractor
import units.UnitSystem
import androidx.room.RoomSQLiteQuery

@HiltViewModel
class WeightHistoryViewModel @Inject constructor(
    getUserInteractor: GetUserWithPaidStatusInteractor,
    private val getWeightHistoryInteractor: GetWeightHistoryInteractor,
    private val saveUserWeightInteractor: SaveUserWeightInteractor,
    private val deleteWeightInteractor: DeleteWeightInteractor,
    private val notificationPermissionHandler: NotificationPermissionManager,
) : BaseViewModel() {

    private val mutableItems = MutableStateFlow<List<WeightHistoryItem>>(emptyList())
    val items = mutableItems.asStateFlow()

    /**
     * METRIC is used until the first user settings arrive.
     */
    var weightUnit: UnitSystem = UnitSystem.METRIC

    init {
        // distinctUntilChanged reloads only when the weight unit really changes, so items are
        // rebuilt in the new unit.
        safeVmLaunch {
            getUserInteractor.observeUser()
                .map { (_, settings) -> settings.weightUnit }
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
    fun loadWeightHistory() {
        val dao = getWeightHistoryInteractor.repository.database.dailyWeightDao()
        val query = RoomSQLiteQuery.acquire("SELECT `daily_weight`.`weight_date` AS `weight_date`, `daily_weight`.`weight` AS `weight`, `daily_weight`.`created_at` AS `created_at` FROM daily_weight",
            0)
        val db = dao.database
        db.b()
        // Cursor columns follow the SELECT order: 0 weight_date, 1 weight, 2 created_at.
        val cursor = androidx.room.util.query(db, query, false, null)
        val entities = try {
            val list = ArrayList<DailyWeightEntity>(cursor.count)
            while (cursor.moveToNext()) {
                // A null date or creation time throws and aborts the whole load; finally still
                // closes the cursor.
                val date = dao.localDateConverter.toLocalDate(if (cursor.isNull(0)) null else cursor.getLong(0))
                    ?: throw IllegalStateException("Expected NON-NULL 'java.time.LocalDate', but it was NULL.")
                val weight = cursor.getFloat(1)
                val createdAt = dao.localDateTimeConverter.toLocalDateTime(if (cursor.isNull(2)) null else cursor.getLong(2))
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
