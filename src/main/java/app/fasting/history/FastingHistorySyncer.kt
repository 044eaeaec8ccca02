package app.fasting.history

import app.sync4.DateFormats
import app.coroutine.state.PagedApiRepository
import app.coroutines.FastingDataHolder
import app.coroutines.GetAllFastingPlansInteractor
import app.flow.FastingPlansChecker
import callbacks.TwoIntCallback
import fasting.entity.FastingEntity
import java.time.Duration
import java.time.LocalDateTime
import java.time.OffsetDateTime
import java.time.ZoneId
import java.time.ZoneOffset
import tech.jalmelio.fasting.core.data.network.PageInfo

class FastingHistorySyncer(
    private val saveFastingHistoryInteractor: FastingDataHolder,
    private val getAllFastingPlansInteractor: GetAllFastingPlansInteractor,
    private val repository: FastingPlansChecker,
) : TwoIntCallback {

    /**
     * Loads page [page] of [perPage] entries (fetchPage takes the page size first), stores it and returns the page info so
     * the caller can ask for the next page.
     */
    override suspend fun transform(page: Int, perPage: Int): PageInfo {
        // The cast checks only the raw class, since type arguments are erased; any other data
        // source type throws ClassCastException here.
        val pagedApiRepository = repository.remoteDataSource as PagedApiRepository
        val fastingHistoryPage = pagedApiRepository.fetchPage(perPage = perPage, page = page)
        val allPlans = getAllFastingPlansInteractor.getAllFastingPlans()
        // A plan key with no "_" or a non-numeric second part throws, as does an unmatched window,
        // so one bad item fails the whole page.
        val fastings = fastingHistoryPage.items.map {
            // The fasting window is the second "_"-separated part of the plan key
            val plan =
                allPlans.firstOrNull { plan -> plan.fastingWindow == it.plan.split("_")[1].toInt() }
                    ?: throw IllegalArgumentException("Fasting plan not found")
            // Server dates are in UTC and are shown in the device's time zone
            val startDate =
                OffsetDateTime.of(LocalDateTime.parse(it.startDate, DateFormats.dateTimeFormat), ZoneOffset.UTC)
                    .atZoneSameInstant(ZoneId.systemDefault()).toLocalDateTime()
            val endDate =
                OffsetDateTime.of(LocalDateTime.parse(it.finishDate, DateFormats.dateTimeFormat), ZoneOffset.UTC)
                    .atZoneSameInstant(ZoneId.systemDefault()).toLocalDateTime()
            // Measured between the UTC times, so an offset change between start and end
            // does not alter the length.
            val duration = Duration.between(
                LocalDateTime.parse(it.startDate, DateFormats.dateTimeFormat),
                LocalDateTime.parse(it.finishDate, DateFormats.dateTimeFormat)
            )

            FastingEntity(
                id = it.id,
                startFastingDate = startDate,
                endFastingDate = endDate,
                fastDuration = duration.toMillis(),
                fastingPlanId = plan.id,
                emoji = it.finishFeeling ?: "",
                isSynchronized = true
            )
        }
        // Runs only after every item has been mapped, so a failed page leaves nothing saved.
        saveFastingHistoryInteractor.repository.database.fastingDao().insertAll(fastings)
        return fastingHistoryPage.pageInfo
    }
}
