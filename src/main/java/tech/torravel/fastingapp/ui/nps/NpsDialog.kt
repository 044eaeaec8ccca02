/*
 * Runs the NPS and rate-us feedback dialog on an NpsViewModel built by the injected factory. In
 * onViewCreated it copies the type and rating arguments into the view model's feedback and
 * dismisses once the state reports success. For NPS it restarts collection of the current active
 * day into onNpsData; for RATE_US it emits a score for the "period" argument. Score and
 * rate-screen callbacks also go to the Pelveno client, and base events go to the analytics
 * tracker.
 */
package tech.torravel.fastingapp.ui.nps

import analytics.AnalyticsTracker
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.work.WorkManager
import app.ui.collectors.ViewStateCollector
import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.android.lifecycle.HiltViewModel
import app.feedback2.NpsDialogBase
import feedback.FeedbackType
import javax.inject.Inject
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.launch
import pelveno.PelvenoClient
import nps.NpsViewModel
import app.feedback2.NpsViewModelFactory
import pelveno.track
import tracking.AnalyticsTargets
import viewmodel.BaseViewModel

@HiltViewModel
class NpsParamsViewModel @Inject constructor(
    val workManager: WorkManager,
) : BaseViewModel()

@AndroidEntryPoint
class NpsDialog : NpsDialogBase() {

    @Inject
    lateinit var npsViewModelFactory: NpsViewModelFactory

    @Inject
    lateinit var analyticsTracker: AnalyticsTracker

    @Inject
    lateinit var pelvenoClient: PelvenoClient

    /**
     * The property's default getter would be getNpsViewModel(), which clashes on the JVM with the
     * override below, so the getter is renamed.
     */
    @get:JvmName("npsViewModelDelegate")
    private val npsViewModel: NpsViewModel by viewModels { npsViewModelFactory }

    val paramsViewModel: NpsParamsViewModel by viewModels()

    override fun getNpsViewModel(): NpsViewModel = npsViewModel

    override fun isNavigable(): Boolean = true

    override fun trackEvent(event: String, params: HashMap<String, Any?>?) {
        // Only the submit click uses submitTargets; every other event name falls back to DEFAULT.
        val keys = if (event == "nps_feedback__submit__click") {
            AnalyticsTargets.submitTargets
        } else {
            AnalyticsTargets.DEFAULT
        }
        analyticsTracker.track(
            event = event,
            params = params,
            keys = keys,
        )
    }

    override fun onScoreChanged(npsDay: Int, score: Int) {
        super.onScoreChanged(npsDay, score)

        pelvenoClient.track(
            name = "nps_rate__submit__click",
            params = mapOf(
                "nps_day" to npsDay.toString(),
                "score" to score.toString(),
                "nps_group" to when {
                    // For example, a score of 10 or 9 maps to promoter, 8 or 7 to passive, and 6
                    // down to 0 to detractor.
                    score >= 9 -> "promoter"
                    score in 7..8 -> "passive"
                    else -> "detractor"
                }
            ),
        )
    }

    override fun onRateScreenLoad(npsDay: Int) {
        super.onRateScreenLoad(npsDay)

        pelvenoClient.track(
            name = "nps_rate__screen__load",
            params = mapOf("nps_day" to npsDay.toString())
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val arguments = requireArguments()
        val serializable = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments.getSerializable("type", FeedbackType::class.java)
        } else {
            @Suppress("DEPRECATION")
            arguments.getSerializable("type") as FeedbackType?
        }
        // A missing or mistyped "type" argument fails fast here, before any view model state is
        // touched.
        val feedbackType = serializable
            ?: throw NullPointerException(FeedbackType::class.java.name + " is null")

        val typeViewModel = npsViewModel
        // The view model outlives the view, so after a recreation the feedback may already hold
        // this type and no copy is made.
        if (feedbackType != typeViewModel.feedback.type) {
            typeViewModel.updateFeedback(typeViewModel.feedback.copy(type = feedbackType))
        }

        val ratingViewModel = npsViewModel
        // getInt yields 0 when "rating" is absent, so a missing rating sets the feedback's rating
        // to 0.
        val rating = arguments.getInt("rating")
        if (rating != ratingViewModel.feedback.rating) {
            ratingViewModel.updateFeedback(ratingViewModel.feedback.copy(rating = rating))
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // flowWithLifecycle collects only while the view is at least STARTED, so a success
            // state seen after returning to the screen still dismisses.
            npsViewModel.state.flowWithLifecycle(viewLifecycleOwner.lifecycle).collect {
                if (it.success) {
                    dismiss()
                }
            }
        }

        when (feedbackType) {
            FeedbackType.NPS -> {
                val viewModel = npsViewModel
                // Restarts the NPS collection, dropping a previous one
                viewModel.npsJob?.cancel()
                // Cancelling the old job first keeps a single collector feeding onNpsData when the
                // view is created again.
                val npsSource = viewModel.interactor.prefManager.currentActiveDay.asFlow()
                viewModel.npsJob = viewModel.scope.launch {
                    npsSource.collect { viewModel.onNpsData(it) }
                }
                // Once the survey is sent, its consent and NPS group go to the user's profile (UpdateUserWorker).
                viewLifecycleOwner.lifecycleScope.launch {
                    npsViewModel.state.filter { it.success }.collect(ViewStateCollector(24, this@NpsDialog))
                }
            }

            FeedbackType.RATE_US -> {
                val viewModel = npsViewModel
                // Like "rating", a missing "period" reads as day 0.
                val npsDay = requireArguments().getInt("period")
                viewModel.launch {
                    viewModel.emitScore(npsDay)
                }
            }

            else -> Unit
        }

        // The base setup runs last, after the feedback has been updated from the arguments.
        super.onViewCreated(view, savedInstanceState)
    }
}
