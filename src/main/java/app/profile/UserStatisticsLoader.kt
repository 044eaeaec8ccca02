package app.profile

import tech.torravel.fastingapp.ui.profile.ProfileViewModel

class UserStatisticsLoader {
    suspend operator fun invoke(viewModel: ProfileViewModel) {
        // Each read fetches profileState.value again, and a null state makes all four values null.
        val startWeight = viewModel.profileState.value?.startWeight
        val currentWeight = viewModel.profileState.value?.weight
        val targetWeight = viewModel.profileState.value?.targetWeight
        val units = viewModel.profileState.value?.units

        // The three interactor calls run one after another before anything is emitted.
        // maxFastingDuration is widened to Long to fit UserStatisticData.
        val maxFastingDuration = viewModel.getMaxFastingDurationInteractor().toLong()
        val fastingDurationForAllTheTime = viewModel.getFastingDurationForAllTheTimeInteractor.getTotalFastingDuration()
        val fastingCount = viewModel.getFastingsCountInteractor.countSessions()

        viewModel.cancelSubscriptionUrlFlow.emit(
            UserStatisticData(
                startWeight = startWeight,
                weight = currentWeight,
                targetWeight = targetWeight,
                units = units,
                maxFastingDuration = maxFastingDuration,
                fastingDurationForAllTheTime = fastingDurationForAllTheTime,
                fastingCount = fastingCount
            )
        )
    }
}
