package app.profile

import java.util.concurrent.TimeUnit
import tech.torravel.fastingapp.ui.profile.ProfileViewModel

class UserStatisticsLoader {
    suspend operator fun invoke(viewModel: ProfileViewModel) {
        // The two interactor calls run one after another before anything is emitted.
        // Both read stored milliseconds: the profile shows the longest fast in hours and turns the total, in minutes,
        // into hours itself.
        val maxFastingDuration = viewModel.getMaxFastingDurationInteractor.getLongestFast()
        val fastingDurationForAllTheTime = viewModel.getFastingDurationForAllTheTimeInteractor.getTotalFastingDuration()

        viewModel._maxDurationState.emit(TimeUnit.MILLISECONDS.toHours(maxFastingDuration))
        viewModel._totalDurationState.emit(TimeUnit.MILLISECONDS.toMinutes(fastingDurationForAllTheTime))
    }
}
