/*
 * Shows the selected fasting plan and its treat days, and turns a plan sent back as a fragment
 * result into a stored session. The view model's two flows are each collected in their own
 * view-lifecycle coroutine and handed, with this fragment, to flow jobs. The "key_fasting_plan"
 * listener is set in onStart, and any result still stored is cleared in onStop. setContentPadding
 * spreads the window insets over the root padding, the change-protocol button and both
 * motion-layout constraint sets.
 */
package tech.torravel.fastingapp.ui.fasting.details

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.os.BundleCompat
import androidx.fragment.app.clearFragmentResult
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import analytics.AnalyticsTracker
import dimens.dpToPx
import fasting.FastingPlan
import androidx.navigation.fragment.findNavController
import app.ui.fragments2.InjectedViewBindingFragment
import app.ui.fragments2.EatingWindowFlowJob
import app.ui.fragments2.PlanDetailsFlowJob
import app.bodystatus2.ActionRunner
import extensions.setMargins
import tech.torravel.fastingapp.ui.fasting.plans.preview.applyBottomOffset
import fasteasy.dailyburn.fastingtracker.R
import java.time.DayOfWeek
import javax.inject.Inject
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import app.binding.FragmentFastingPlanBinding

class FastingPlanDetailsFragment : InjectedViewBindingFragment<FragmentFastingPlanBinding>() {

    @Inject
    lateinit var analyticsTracker: AnalyticsTracker

    val viewModel: FastingPlanDetailsViewModel by viewModels()

    override fun onStart() {
        super.onStart()
        // Registering again on each start replaces the earlier listener for this key; a bundle
        // without a FastingPlan parcelable is ignored.
        setFragmentResultListener("key_fasting_plan") { _, bundle ->
            val fastingPlan = BundleCompat.getParcelable(bundle, "key_fasting_plan", FastingPlan::class.java)
                ?: return@setFragmentResultListener
            // The insert runs on the view lifecycle scope, so it is cancelled if the view is
            // destroyed before it finishes.
            viewLifecycleOwner.lifecycleScope.launch {
                viewModel.updateFastingPlanInteractor.insertSession(fastingPlan)
            }
        }
    }

    override fun onStop() {
        super.onStop()
        // Drops a plan result still stored under this key when the screen stops, so it is not
        // inserted on a later start.
        clearFragmentResult("key_fasting_plan")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Analytics.
        analyticsTracker.trackEvent("my_fasting_plan__screen__load", sendImmediately = true)

        // Events.
        with(binding) {
            binding.toolbar.setNavigationOnClickListener { findNavController().navigateUp() }
        }

        // Observers.
        viewLifecycleOwner.lifecycleScope.launch {
            // flowWithLifecycle collects only while the view is at least STARTED and restarts on
            // each return to it; filterNotNull skips the view model's initial null, so the job
            // only sees loaded plans.
            viewModel.selectedFastingPlan.flowWithLifecycle(
                viewLifecycleOwner.lifecycle,
                Lifecycle.State.STARTED
            ).filterNotNull().let { eatingPlan ->
                PlanDetailsFlowJob(eatingPlan, false, this@FastingPlanDetailsFragment).collectFlow()
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // Unlike the plan flow, treat days are not null-filtered before reaching their job.
            viewModel.treatDaysFlow.flowWithLifecycle(
                viewLifecycleOwner.lifecycle,
                Lifecycle.State.STARTED
            ).let { treatDays ->
                EatingWindowFlowJob(treatDays, false, this@FastingPlanDetailsFragment).collectFlow()
            }
        }
    }

    private fun FragmentFastingPlanBinding.handlePlan(eatingPlan: FastingPlan) {

    }

    /** Change protocol opens the plans list (PlanDetailsCollector's button). */
    fun onNavigateToChangeProtocol() {
        findNavController().navigate(R.id.action_fasting_to_plans)
    }

    /** The eating window opens its editor for [plan] (ActionRunner kind 1). */
    fun onNavigateToChangeSchedule(plan: FastingPlan) {
        ActionRunner(this, 1, plan).invoke()
    }

    /** Keeps the current motion state before the screen is left (ActionRunner kind 1). */
    fun saveMotionState() = binding.saveMotionState(viewModel)

    private fun FragmentFastingPlanBinding.handleTreatDays(treatDays: List<DayOfWeek>?) {

    }

    override fun setContentPadding(left: Int, top: Int, right: Int, bottom: Int) {
        // Only the top inset reaches the root; left and right are ignored, and the bottom inset
        // goes to the button and the constraint sets instead.
        binding.root.setPadding(
            binding.root.paddingLeft,
            top,
            binding.root.paddingRight,
            binding.root.paddingBottom
        )
        // The margin is 24dp plus the inset; if dpToPx(24f) gives 48 and bottom is 30, the margin
        // is 78 px.
        binding.btnChangeProtocol.setMargins(
            bottom = dpToPx(24f).toInt() + bottom
        )
        // Both constraint sets get the same 16dp-plus-inset value, so the offset does not change
        // when the layout moves between them.
        binding.layout.run {
            getConstraintSet(R.id.expanded).applyBottomOffset(dpToPx(16f).toInt() + bottom)
            getConstraintSet(R.id.collapsed).applyBottomOffset(bottom + dpToPx(16f).toInt())
        }
    }

    override fun createBinding(container: ViewGroup?): FragmentFastingPlanBinding {
        // With no container the binding is inflated without a parent; otherwise the parent
        // supplies layout params, but the view is not attached, leaving that to the fragment.
        return if (container == null) {
            FragmentFastingPlanBinding.inflate(layoutInflater)
        } else {
            FragmentFastingPlanBinding.inflate(layoutInflater, container, false)
        }
    }

    private fun FragmentFastingPlanBinding.saveMotionState(
        viewModel: FastingPlanDetailsViewModel
    ) {
        val motionLayout = this.layout
        // Anything other than the expanded state is stored as collapsed.
        viewModel.motionState =
            if (motionLayout.currentState == (R.id.expanded)) {
                motionLayout.currentState
            } else {
                motionLayout.currentState.takeIf {
                    motionLayout.currentState == (R.id.collapsed)
                } ?: R.id.collapsed
            }
    }
}
