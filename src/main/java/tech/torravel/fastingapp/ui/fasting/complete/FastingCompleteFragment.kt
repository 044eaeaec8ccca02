/*
 * Shows a finished fast for review, with start and end times, a mood reaction, and save and delete
 * actions. While the view is started, view model state and done events are collected through
 * helper objects. Clicks, reaction changes and fragment results are passed to helper objects, with
 * an integer argument choosing the action. Result listeners are registered in onResume under three
 * keys and cleared in onDestroyView.
 */
package tech.torravel.fastingapp.ui.fasting.complete

import analytics.AnalyticsTracker
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.fragment.app.clearFragmentResult
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import dagger.hilt.android.AndroidEntryPoint
import fasteasy.dailyburn.fastingtracker.R
import app.fasting.complete.BaseFastingCompleteFragment
import app.core2.ToastUtils
import app.fasting.complete.FastingMood
import app.fasting.complete.FastingCompleteClickListener
import app.fasting.complete.FastingCompleteDateValidator
import app.fasting.complete.FastingCompleteEndSync
import app.fasting.complete.FastingCompleteResultListener
import app.fasting.complete.FastingCompleteStartSync
import javax.inject.Inject
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import pelveno.PelvenoClient
import app.binding.FastingCompleteBinding
import tech.torravel.fastingapp.ui.insights.InsightTriggerViewModel

@AndroidEntryPoint
class FastingCompleteFragment : BaseFastingCompleteFragment<FastingCompleteBinding>() {

    /**
     * Hilt injects these fields when the fragment attaches, so they are not ready before onAttach.
     */
    @Inject
    lateinit var pelvenoClient: PelvenoClient

    @Inject
    lateinit var analyticsTracker: AnalyticsTracker

    // Set when a new start time is picked; the save click reports it as fast_started_edited.
    var isSelectionLocked: Boolean = false

    var isDialogShown: Boolean = false

    val fastingViewModel by viewModels<FastingCompleteViewModel>()

    val insightTriggerViewModel by viewModels<InsightTriggerViewModel>()

    private val confettiDrawables = arrayOf(
        R.drawable.confetti_particle_white_a40,
        R.drawable.confetti_particle_salmon_a40
    )

    /**
     * Maps the ids of the four reaction views to the mood each one represents.
     */
    val reactionsByViewId = mapOf(
        R.id.reaction_bad to FastingMood.BAD,
        R.id.reaction_ok to FastingMood.OK,
        R.id.reaction_good to FastingMood.GOOD,
        R.id.reaction_happy to FastingMood.HAPPY
    )

    fun showErrorMessage(@StringRes errorResId: Int) {
        ToastUtils.showToast(requireContext(), errorResId, R.drawable.bg_message_error)
    }

    /**
     * The extensions also work on the parent fragment manager, so all three keys are cleared there
     * and a pending result does not reach the next view.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        clearFragmentResult("key_start_date")
        clearFragmentResult("key_finish_date")
        parentFragmentManager.clearFragmentResult("key_click_right_btn_dialog")
    }

    /**
     * Registering again under the same key replaces the previous listener, so repeated resumes do
     * not stack handlers.
     */
    override fun onResume() {
        super.onResume()
        // The integer picks how the result is handled and is paired with the key it is registered
        // under: 0 start date, 1 finish date, 2 dialog button.
        setFragmentResultListener("key_start_date") { key, bundle -> FastingCompleteResultListener(this, 0)(key, bundle)
        }

        setFragmentResultListener("key_finish_date") { key, bundle -> FastingCompleteResultListener(this, 1)(key, bundle)
        }

        setFragmentResultListener("key_click_right_btn_dialog") { key, bundle -> FastingCompleteResultListener(this, 2)(key, bundle)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Sent on every view creation, including when the fragment returns from the back stack.
        analyticsTracker.trackEvent("fasting_complete__screen__load", sendImmediately = true)

        // filterNotNull skips the initial null that the state holds until a fast is loaded.
        val stateFlow = fastingViewModel.state
            .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
            .filterNotNull()
        viewLifecycleOwner.lifecycleScope.launch {
            FastingCompleteEndSync(stateFlow, false, this@FastingCompleteFragment).invoke()
        }

        // Each value is the view model's done signal (saved or deleted): the screen closes.
        val eventsFlow = fastingViewModel.events
            .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
        viewLifecycleOwner.lifecycleScope.launch {
            FastingCompleteStartSync(eventsFlow, false, this@FastingCompleteFragment).invoke()
        }

        // Each click builds a new handler, and its integer picks the action: 3 end time, 0 save, 1
        // delete, 2 start time.
        binding!!.layoutFastEnding.setOnClickListener {
            FastingCompleteClickListener(this, 3).onClick(it)
        }

        binding!!.btnSave.setOnClickListener {
            FastingCompleteClickListener(this, 0).onClick(it)
        }

        binding!!.btnDelete.setOnClickListener {
            FastingCompleteClickListener(this, 1).onClick(it)
        }

        binding!!.layoutFastStarted.setOnClickListener {
            FastingCompleteClickListener(this, 2).onClick(it)
        }

        binding!!.selectReaction.setOnSelectedChangeListener { FastingCompleteDateValidator(this, 2)(it)

        }

        binding!!.txtFastingTime.post {

        }
    }

    /**
     * With no container the layout inflates without parent layout params; with one, it takes that
     * parent's params but is not attached.
     */
    override fun createBinding(container: ViewGroup?): FastingCompleteBinding =
        if (container == null) {
            FastingCompleteBinding.inflate(layoutInflater)
        } else {
            FastingCompleteBinding.inflate(layoutInflater, container, false)
        }

    fun consumesInsets(): Boolean = true
}
