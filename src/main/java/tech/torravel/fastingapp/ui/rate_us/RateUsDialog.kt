/*
 * Shows the rate-us dialog and connects its controls to RateUsViewModel. When the view is created,
 * it logs the screen load and calls setNeedToShowRateUsInteractor with false. The continue button
 * is enabled once the rating changes, and the send button only while the feedback text is
 * non-blank. Pressing send passes the typed text to submitFeedback inside a view-model coroutine.
 * While the view is at least STARTED, two collectors run: each ReviewInfo from events goes to a
 * RateUsReviewFlowCoroutine, and any value on effects dismisses the dialog.
 */
package tech.torravel.fastingapp.ui.rate_us

import analytics.AnalyticsTracker
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import dagger.hilt.android.AndroidEntryPoint
import app.binding.RateUsDialogBinding
import delegate.ComponentsProviderDelegate
import dialog.BaseBindingDialog
import javax.inject.Inject
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.launch
import app.download.LoaderManager
import com.google.android.play.core.review.ReviewManager
import app.download.PriorityFallback
import app.rateus.RateUsButtonClickListener
import app.rateus.RateUsDialogBase
import app.rateus.RateUsReviewFlowCoroutine
import app.rateus.submitFeedback

@AndroidEntryPoint
class RateUsDialog : RateUsDialogBase() {

    /**
     * Scoped to this dialog fragment through viewModels(), so the dialog and its view model are
     * created and cleared together.
     */
    val viewModel: RateUsViewModel by viewModels()

    @Inject
    lateinit var analyticsTracker: AnalyticsTracker

    @Inject
    lateinit var reviewManager: ReviewManager

    @Inject
    lateinit var popupManager: LoaderManager

    val popupStrategyComponentsProvider: PriorityFallback by ComponentsProviderDelegate()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        analyticsTracker.trackEvent("rate_app__screen__load", sendImmediately = true)

        val model = viewModel
        // Runs on every view creation, so a recreated view passes false again.
        model.launch {
            model.setNeedToShowRateUsInteractor(false)
        }

        // Hands each click to a RateUsButtonClickListener built with this dialog and 1.
        binding.btnContinue.setOnClickListener {
            RateUsButtonClickListener(this, 1).onClick(it)
        }
        binding.ratingBar.ratingChangeListener = {
            binding.btnContinue.isEnabled = true
        }
        binding.btnDismiss.setOnClickListener {
            dismiss()
        }
        // Starts disabled because doAfterTextChanged fires only on later edits, so an untouched,
        // empty field leaves Send off.
        binding.btnSend.isEnabled = false
        binding.btnSend.setOnClickListener {
            // Reads the text at click time, before the coroutine starts, so edits made afterwards
            // do not change what is sent.
            val feedback = binding.etFeedback.text.toString()
            viewModel.launch {
                viewModel.submitFeedback(feedback)
            }
        }
        binding.etFeedback.doAfterTextChanged {
            // Whitespace-only input such as "   " counts as blank and keeps Send disabled.
            binding.btnSend.isEnabled = !it.isNullOrBlank()
        }

        val events = viewModel.events
        val eventsOwner = viewLifecycleOwner
        // Collection stops when the view drops below STARTED and resumes above it. Because events
        // has no replay, a ReviewInfo emitted while collection is stopped is not delivered.
        val eventsFlow = events.flowWithLifecycle(eventsOwner.lifecycle, Lifecycle.State.STARTED)
        eventsOwner.lifecycleScope.launch(EmptyCoroutineContext) {
            eventsFlow.collect {
                // Builds a RateUsReviewFlowCoroutine for this dialog and the received ReviewInfo,
                // then invokes it in the collecting coroutine's scope.
                RateUsReviewFlowCoroutine(this@RateUsDialog, it)(this)
            }
        }

        val effects = viewModel.effects
        val effectsOwner = viewLifecycleOwner
        val effectsFlow = effects.flowWithLifecycle(effectsOwner.lifecycle, Lifecycle.State.STARTED)
        effectsOwner.lifecycleScope.launch(EmptyCoroutineContext) {
            effectsFlow.collect {
                // Any effect value closes the dialog. dismissAllowingStateLoss does not throw when
                // the fragment state has already been saved.
                dismissAllowingStateLoss()
            }
        }
    }

    // Inflates the binding through the generated static inflate methods
    override fun createBinding(parent: ViewGroup?): RateUsDialogBinding {
        val inflater = layoutInflater
        return if (parent == null) {
            RateUsDialogBinding::class.java
                .getMethod("inflate", LayoutInflater::class.java)
                .invoke(null, inflater) as RateUsDialogBinding
        } else {
            // The parent is used only for layout parameters; false keeps inflate from attaching
            // the view to it.
            RateUsDialogBinding::class.java
                .getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.java)
                .invoke(null, inflater, parent, false) as RateUsDialogBinding
        }
    }

}
