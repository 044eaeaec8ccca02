/*
 * Uploads a list of fastings to the remote API in one call. Plans are loaded first so that each
 * fasting's plan id can be turned into a label built from that plan's fasting and eating windows.
 * Dates are shifted from the device time zone to UTC and formatted, and the remote records are
 * then copied into API models.
 */
package app.coroutines

import app.coroutine.state.PagedApiRepository
import app.sync4.DateFormats
import app.fasting.remote.RemoteFasting
import app.flow.FastingPlansChecker
import fasting.Fasting
import java.time.ZoneId
import tech.torravel.fastingapp.data.network.model.FastingApiModel

class SaveFastingPlansUseCase(
    val repository: FastingPlansChecker,
    val getAllFastingPlansInteractor: GetAllFastingPlansInteractor
) {

    suspend fun saveFastingPlans(fastings: List<Fasting>) {
        // first throws if a fasting names a plan id that is not in this list, and requireNotNull
        // throws if a fasting has no id. Either failure aborts the whole upload before anything is
        // sent.
        val allFastingPlans = getAllFastingPlansInteractor.getAllFastingPlans()

        val remoteFastings = mutableListOf<RemoteFasting>()
        fastings.forEach {
            // In a zone two hours ahead of UTC, a start of 10:00 is sent as 08:00. An empty emoji
            // is sent as null, and a 16 hour fast with an 8 hour eating window gives plan_16_8.
            remoteFastings.add(
                RemoteFasting(
                    id = requireNotNull(it.id),
                    startDate = DateFormats.dateTimeFormat.format(it.startFastingDate.atZone(ZoneId.systemDefault()).withZoneSameInstant(ZoneId.of("UTC")).toLocalDateTime()),
                    finishDate = DateFormats.dateTimeFormat.format(it.endFastingDate.atZone(ZoneId.systemDefault()).withZoneSameInstant(ZoneId.of("UTC")).toLocalDateTime()),
                    finishFeeling = it.emoji.ifEmpty { null },
                    plan = allFastingPlans.first { candidate -> candidate.id == it.fastingPlanId }.let { plan ->
                        "plan_%d_%d".format(plan.fastingWindow, plan.eatingWindow)
                    }
                )
            )
        }
        // The cast throws if the repository's remote source is of any other type.
        val remoteDataSource = repository.remoteDataSource as PagedApiRepository
        remoteDataSource.apiService.addFastings(
            remoteFastings.map {
                FastingApiModel(it.id, it.startDate, it.finishDate, it.finishFeeling, it.plan)
            }
        )

    }
}
