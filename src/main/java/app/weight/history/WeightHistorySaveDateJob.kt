package app.weight.history

import java.time.LocalDate
import tech.torravel.fastingapp.ui.profile.weight.WeightHistoryViewModel

// Deletes the weight entry of the given date locally and remotely, then reloads the history.
internal suspend fun WeightHistorySaveDateJob(
    viewModel: WeightHistoryViewModel,
    date: LocalDate,
) {
    val repo = viewModel.dailyWeightRepository.repository

    // The local row is deleted first. If the remote call throws, the local deletion stays and the
    // reload is skipped.
    repo.database.dailyWeightDao().deleteByDate(date)
    repo.api.deleteWeight(date.toString())
    viewModel.loadWeightHistory()
}
