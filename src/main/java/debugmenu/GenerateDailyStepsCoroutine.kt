/*
 * Fills the daily steps table with one random step count for each date that dateRange yields from
 * startDate to endDate, and inserts all rows with a single insertAll call.
 */
package debugmenu

import extensions.dateRange
import java.time.LocalDate
import kotlin.random.Random
import tech.torravel.fastingapp.data.local.db.entity.DailyStepsEntity
import tech.torravel.fastingapp.ui.debug_mode.DebugMenuViewModel

internal suspend fun generateDailyStepsCoroutine(
  viewModel: DebugMenuViewModel,
  startDate: LocalDate,
  endDate: LocalDate
) {
  val repository = viewModel.fillStepsHistoryWithRandomInteractor
  // One random step count per day in the range
  val stepsByDate = dateRange(startDate, endDate).map { date -> date to Random.nextInt(25000) }
  val dao = repository.userRepository.database.dailyStepsDao()
  val entities = stepsByDate.map { (date, steps) -> DailyStepsEntity(date, steps) }
  dao.insertAll(entities)
}
