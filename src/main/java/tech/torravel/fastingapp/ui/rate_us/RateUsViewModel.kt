package tech.torravel.fastingapp.ui.rate_us

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.stateIn
import prefs.PrefManager
import rateus.GetRateUsShowCountInteractor
import app.mapper2.LaunchCounter
import app.mapper2.RatingScheduler
import rateus.SetNeedToShowRateUsInteractor
import review.AppReviewManager
import user.SendUserFeedbackInteractor
import viewmodel.BaseViewModel

@HiltViewModel
class RateUsViewModel @Inject constructor(
    val reviewManager: AppReviewManager,
    val sendUserFeedbackInteractor: SendUserFeedbackInteractor,
    val setLastRateUsAttempDateInteractor: RatingScheduler,
    val setNeedToShowRateUsInteractor: SetNeedToShowRateUsInteractor,
    val increaseRateUsShowCountInteractor: LaunchCounter,
    val prefManager: PrefManager,
    getRateUsShowCountInteractor: GetRateUsShowCountInteractor,
) : BaseViewModel() {

    var launchJob: Job? = null

    /**
     * No replay, so only collectors active at emission time receive a value.
     */
    private val mutableEvents = MutableSharedFlow<Unit>()
    val events = mutableEvents.asSharedFlow()

    private val mutableEffects = MutableSharedFlow<Unit>()
    val effects = mutableEffects.asSharedFlow()

    /**
     * Collected eagerly in the view model scope. It reads 0 until the repository's first emission.
     */
    val rateUsShowCount = getRateUsShowCountInteractor.repository.rateUsShowCount.observe()
        .stateIn(scope, SharingStarted.Eagerly, 0)

    init {
        // Runs once per view model instance, so recreating the dialog's view without a new view
        // model does not count another show.
        safeLaunch {
            increaseRateUsShowCountInteractor.incrementLaunchCount()
        }
    }

}
