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
import app.core2.ToastUtils
import dagger.hilt.android.AndroidEntryPoint
import fasteasy.dailyburn.fastingtracker.R
import app.fasting.complete.BaseFastingCompleteFragment
import app.fasting.complete.FastingMood
import javax.inject.Inject
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import router.Router
import app.binding.FastingCompleteBinding
import tech.torravel.fastingapp.ui.insights.InsightTriggerViewModel

@AndroidEntryPoint
class FastingCompleteFragment : BaseFastingCompleteFragment<FastingCompleteBinding>() {

    @Inject
    lateinit var router: Router

    @Inject
    lateinit var analyticsTracker: AnalyticsTracker

    /**
     * The stored mood is applied to the reaction group only once, so later state emissions never
     * override the user's own pick.
     */
    var isSelectionLocked: Boolean = false

    var isDialogShown: Boolean = false

    private val fastingViewModel by viewModels<FastingCompleteViewModel>()

    private val insightTriggerViewModel by viewModels<InsightTriggerViewModel>()

    private val confettiDrawables = arrayOf(
        R.drawable.confetti_particle_white_a40,
        R.drawable.confetti_particle_salmon_a40
    )

    private val reactionsByViewId = mapOf(
        R.id.reaction_bad to FastingMood.BAD,
        R.id.reaction_ok to FastingMood.OK,
        R.id.reaction_good to FastingMood.GOOD,
        R.id.reaction_happy to FastingMood.HAPPY
    )

    private fun showErrorMessage(@StringRes errorResId: Int) {
        ToastUtils.show(requireContext(), errorResId, R.drawable.bg_message_error)
    }

    /**
     * Pending results are dropped with the view, so a later view does not receive a stale result.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        clearFragmentResult("key_start_date")
        clearFragmentResult("key_finish_date")
        parentFragmentManager.clearFragmentResult("key_click_right_btn_dialog")
    }

    /**
     * Registering again under the same key replaces the earlier listener, so repeated resumes do
     * not stack listeners.
     */
    override fun onResume() {
        super.onResume()
        setFragmentResultListener("key_start_date") { _, _ ->
        }

        setFragmentResultListener("key_finish_date") { _, _ ->
        }

        setFragmentResultListener("key_click_right_btn_dialog") { _, _ ->
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Sent immediately, once per view creation.
        analyticsTracker.track("fasting_complete__screen__load", sendImmediately = true)

        // filterNotNull skips the null held until the fasting and plan have loaded.
        val stateFlow = fastingViewModel.state
            .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
            .filterNotNull()
        viewLifecycleOwner.lifecycleScope.launch {
            stateFlow.collect {
                // While no mood is stored the lock stays off, so a later emission can still apply
                // one.
                if (!isSelectionLocked && it.fastingMood != null) {
                    isSelectionLocked = true
                    // first throws if no view id maps to the mood.
                    binding!!.selectReaction.selectedId = reactionsByViewId.entries.first {
                        entry -> entry.value == it.fastingMood
                    }.key
                }
            }
        }

        // Each value is a string resource id. With no replay, errors emitted while collection is
        // paused are not shown later.
        val eventsFlow = fastingViewModel.events
            .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
        viewLifecycleOwner.lifecycleScope.launch {
            eventsFlow.collect { errorResId ->
                showErrorMessage(errorResId)
            }
        }

        binding!!.layoutFastEnding.setOnClickListener {

        }

        binding!!.btnSave.setOnClickListener {

        }

        binding!!.btnDelete.setOnClickListener {

        }

        binding!!.layoutFastStarted.setOnClickListener {

        }

        binding!!.selectReaction.setOnSelectedChangeListener { _, _ ->

        }

        binding!!.txtFastingTime.post {

        }
    }

    /**
     * Without a container the view is inflated with no parent. Otherwise the container supplies
     * layout params, and attach stays false so the view is not added to it here.
     */
    override fun getViewBinding(container: ViewGroup?): FastingCompleteBinding =
        if (container == null) {
            FastingCompleteBinding.inflate(layoutInflater)
        } else {
            FastingCompleteBinding.inflate(layoutInflater, container, false)
        }

    override fun consumesInsets(): Boolean = true
}
