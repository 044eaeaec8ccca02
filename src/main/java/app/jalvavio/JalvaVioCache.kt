/*
 * Keeps one StateFlow of meals and load status per calendar day in days, filled from the meal API.
 * getDayFlow is the entry point: under mutex it either builds and loads a window of days around a
 * new date through ensureDays, or widens the cached window through prefetchDays when the date sits
 * near either end. saveMeal and updateMeal call the API first, then patch the cached day lists
 * under the same mutex without reloading. Load failures go to updates and are also set as
 * ErrorState on each affected day.
 */
package app.jalvavio

import api.ApiServiceWrapper
import app.core2.DateRange
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import app.serialization.toMealApiModel
import app.serialization.toMealModel
import app.meal3.MealRecord
import app.fasting.model.LoadingMealStatus
import app.fasting.model.EmptyStateObject
import app.fasting.model.LoadedMealStatus
import app.fasting.model.ErrorState
import app.ui4.toDateRange
import java.time.LocalDate

class JalvaVioCache(internal val mealRepository: ApiServiceWrapper) : MealDataManager {
    /**
     * Days added on each side when a window is built or extended.
     */
    private val daysBefore: Long? = 30L
    private val daysAfter: Long? = daysBefore
    /**
     * A date within this many positions of either end of days triggers an extension.
     */
    private val prefetchThreshold: Int? = 5

    /**
     * Key order is kept chronological, because prefetchDays reads first and last keys and index
     * positions.
     */
    internal var days: LinkedHashMap<LocalDate, MutableStateFlow<FetchMealResult>> = LinkedHashMap()
    private val ioDispatcher = Dispatchers.IO

    private val mutableUpdates = MutableSharedFlow<Exception>()
    val updates = mutableUpdates
    /**
     * ensureDays, appendMeal and removeMeal take no lock and are only called here while it is
     * held; the Mutex is not reentrant, so code running under it must not call the locking
     * methods.
     */
    internal val mutex = Mutex()

    // Extends the cached range when the requested date lies close to its start or end.
    private suspend fun prefetchDays(date: LocalDate, daysBefore: Long?, daysAfter: Long?) {
        // Only dates already in days reach here, so the index is never -1.
        val startIndex = days.keys.toList().indexOf(date)
        val prefetchThreshold = prefetchThreshold

        // Example: with 40 cached dates and the date at index 3, 3 <= 5, so 30 days before the
        // first key are prepended.
        if (prefetchThreshold != null && daysBefore != null && startIndex <= prefetchThreshold) {
            val startDate = days.keys.first()
            val endDate = startDate.minusDays(daysBefore)
            val dateRange = toDateRange(endDate, startDate)

            val map = dateRange.associateWith { MutableStateFlow(FetchMealResult(emptyList(), LoadingMealStatus.INSTANCE)) }

            // New dates go first, and putAll keeps the existing flow for the old first key that
            // both maps hold, so its collectors keep their flow.
            val updatePlanInfo = LinkedHashMap(map)
            updatePlanInfo.putAll(days)
            days = updatePlanInfo

            // The range includes the old first key, so that day is fetched again.
            ensureDays(dateRange, resetStatus = false)
        }

        // startIndex predates any backward extension, while days.size already includes it.
        // Example: 40 dates, index 36, 36 >= 35, so extend forward.
        if (prefetchThreshold != null && daysAfter != null && startIndex >= days.size - prefetchThreshold) {
            val startDate = days.keys.last()
            val endDate = days.keys.last().plusDays(daysAfter)
            val dateRange = toDateRange(startDate, endDate)

            val map = dateRange.associateWith { MutableStateFlow(FetchMealResult(emptyList(), LoadingMealStatus.INSTANCE)) }

            // putIfAbsent appends only new dates, keeping order chronological and the old last
            // key's flow.
            map.forEach { (key, value) -> days.putIfAbsent(key, value) }
            ensureDays(dateRange, false)
        }
    }

    private val lazyState by lazy { CoroutineScope(ioDispatcher) }

    internal suspend fun ensureDays(dateRange: DateRange, resetStatus: Boolean) {
        for (date in dateRange) {
            // A new day starts loading with no meals and skips the status change below.
            if (!days.containsKey(date)) {
                days[date] = MutableStateFlow(
                    FetchMealResult(
                        mealRecordList = emptyList(),
                        status = LoadingMealStatus.INSTANCE,
                    ),
                )
                continue
            }

            // A cached day keeps its meals while reloading; resetStatus picks EmptyStateObject
            // instead of LoadingMealStatus.
            days[date]?.let { flow ->
                flow.emit(flow.value.copy(status = if (resetStatus) EmptyStateObject.INSTANCE else LoadingMealStatus.INSTANCE))
            }
        }

        withContext(ioDispatcher) {
            // As RefreshMealsCoroutine: loaded days are LoadedMealStatus; a failed request goes to updates
            // and marks every day of the range failed.
            try {
                // One request covers the whole range, and its result is split per day by each
                // meal's local date.
                val meals = mealRepository.apiService.getMealsInRange(dateRange.first().toString(), dateRange.last().toString())
                    .map { it.toMealModel() }
                for (date in dateRange) {
                    val flow = days[date] ?: continue
                    flow.emit(flow.value.copy(mealRecordList = meals.filter { it.dateTime.toLocalDate() == date }, status = LoadedMealStatus.INSTANCE))
                }
            } catch (e: Exception) {
                // With no replay, only collectors active at this moment receive the exception.
                mutableUpdates.emit(e)
                for (date in dateRange) {
                    val flow = days[date] ?: continue
                    flow.emit(flow.value.copy(status = ErrorState(e)))
                }
            }
        }
    }

    /**
     * Collectors of dropped flows keep their last value and get no further updates; the next
     * getDayFlow builds a fresh window.
     */
    suspend fun clearDays() {
        mutex.withLock {
            days.clear()
        }
    }

    /**
     * The API call runs outside the mutex, and the record the server returns is what gets cached.
     */
    suspend fun saveMeal(mealRecord: MealRecord) {
        val insertedMeal = mealRepository.apiService.createMeal(
            mealRecord.toMealApiModel(),
        )
        withContext(ioDispatcher) {
            mutex.withLock {
                appendMeal(insertedMeal.toMealModel())
            }
        }
    }

    // Moves the meal out of the list of the given date into the list of its own date.
    internal suspend fun removeMeal(date: LocalDate, mealRecord: MealRecord) {
        // If both dates are equal, the meal is removed and re-added at the end of the same list;
        // uncached dates are skipped.
        days[date]?.let { flow ->
            val value = flow.value
            flow.emit(value.copy(mealRecordList = value.mealRecordList.filter { meal -> meal.id != mealRecord.id }))
        }
        days[mealRecord.dateTime.toLocalDate()]?.let { flow ->
            val value = flow.value
            flow.emit(value.copy(mealRecordList = value.mealRecordList + mealRecord))
        }
    }

    suspend fun updateMeal(date: LocalDate, mealRecord: MealRecord) {
        // A meal without an id throws IllegalArgumentException before any request; the id goes as
        // a separate argument and is cleared in the body.
        val mealId = requireNotNull(mealRecord.id).toInt()
        val mealApiModel = mealRecord.copy(id = null).toMealApiModel()
        mealRepository.apiService.updateMeal(
            id = mealId,
            mealApiModel,
        )
        withContext(ioDispatcher) {
            mutex.withLock {
                // The local record, not a server response, goes into the cache.
                removeMeal(date, mealRecord)
            }
        }
    }

    suspend fun appendMeal(mealRecord: MealRecord) {
        // A meal whose day is not cached is dropped.
        val flow = days[mealRecord.dateTime.toLocalDate()]
        if (flow != null) {
            val value = flow.value
            flow.emit(value.copy(mealRecordList = value.mealRecordList + mealRecord))
        }
    }

    suspend fun getDayFlow(date: LocalDate, prefetch: Boolean): StateFlow<FetchMealResult> {
        mutex.withLock {
            // Without prefetch both offsets are null, so a new date loads only its own day and a
            // cached one never extends the window.
            val daysBefore = if (prefetch) daysBefore else null
            val daysAfter = if (prefetch) daysAfter else null

            if (days.containsKey(date)) {
                prefetchDays(date, daysBefore, daysAfter)
            } else {
                ensureDays(
                    toDateRange(
                        date.minusDays(daysBefore ?: 0L),
                        date.plusDays(daysAfter ?: 0L)
                    ),
                    false
                )
                // ensureDays appends new dates after existing ones, so re-sorting restores
                // chronological order.
                days = LinkedHashMap(days.toSortedMap())
            }
            // getValue cannot fail, since the date was present or was added by ensureDays.
            return days.getValue(date)
        }
    }
}
