package app.occasion

import java.time.LocalDate
import tech.torravel.fastingapp.ui.onboarding.zenleto.occasion.OccasionViewModel

/**
 * Publishes the chosen occasion [date] to the view model.
 */
suspend fun saveRenteRen(viewModel: OccasionViewModel, date: LocalDate) {
    // emit suspends, so this must be called from a coroutine.
    viewModel.dateState.emit(date)
}
