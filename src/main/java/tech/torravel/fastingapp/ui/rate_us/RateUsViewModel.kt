/*
 * Backs the rate-us dialog. Construction increments the launch count and starts
 * RateUsObserveCoroutine in the view model's scope. events carries ReviewInfo values and effects
 * carries bare signals; the dialog collects both, running the review flow for each ReviewInfo and
 * dismissing itself on any effect. rateUsShowCount exposes the stored show count as a StateFlow.
 */
package tech.torravel.fastingapp.ui.rate_us

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.stateIn
import app.prefs2.CaloriesPreferences
import rateus.GetRateUsShowCountInteractor
import app.mapper2.LaunchCounter
import app.mapper2.RatingScheduler
import app.rateus.RateUsObserveCoroutine
import rateus.SetNeedToShowRateUsInteractor
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import user.SendUserFeedbackInteractor
import viewmodel.BaseViewModel

@HiltViewModel
class RateUsViewModel @Inject constructor(
    val reviewManager: ReviewManager,
    val sendUserFeedbackInteractor: SendUserFeedbackInteractor,
    val setLastRateUsAttempDateInteractor: RatingScheduler,
    val setNeedToShowRateUsInteractor: SetNeedToShowRateUsInteractor,
    val increaseRateUsShowCountInteractor: LaunchCounter,
    val prefManager: CaloriesPreferences,
    getRateUsShowCountInteractor: GetRateUsShowCountInteractor,
) : BaseViewModel() {

    var launchJob: Job? = null

    /**
     * With no replay and no buffer, emit suspends until every current collector takes the value,
     * and a value emitted with no collector present is dropped.
     */
    val mutableEvents = MutableSharedFlow<ReviewInfo>()
    /**
     * Read-only view for the dialog, so only this class can emit.
     */
    val events = mutableEvents.asSharedFlow()

    /**
     * Each Unit emitted here makes the dialog dismiss itself.
     */
    val mutableEffects = MutableSharedFlow<Unit>()
    val effects = mutableEffects.asSharedFlow()

    /** Play's review request, started when the view model is made (RateUsObserveCoroutine); a high rating awaits it. */
    lateinit var reviewInfoDefinition: Deferred<ReviewInfo>

    /**
     * Eagerly starts collecting in scope() at construction. The value stays 0 until the
     * repository's flow produces its first value.
     */
    val rateUsShowCount = getRateUsShowCountInteractor.repository.rateUsShowCount.asFlow()
        .stateIn(scope(), SharingStarted.Eagerly, 0)

    init {
        launch {
            // Runs once per view-model instance, which viewModels() ties to one dialog.
            increaseRateUsShowCountInteractor.incrementLaunchCount()
        }
        // In the view model's own (supervisor) scope, so a failed request only fails its await.
        launch { RateUsObserveCoroutine(this@RateUsViewModel)(scope()) }
    }

}
