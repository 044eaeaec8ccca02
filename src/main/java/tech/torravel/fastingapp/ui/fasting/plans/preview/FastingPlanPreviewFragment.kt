/*
 * Shows one fasting plan. On each view creation it logs a screen-load event and collects the view
 * model's plan state while the view is at least STARTED, passing each non-null plan to a
 * ViewStateCollector built with this fragment. setContentPadding turns window insets into layout
 * spacing: the top inset becomes the root's top padding, and the bottom inset raises the motion
 * layout's expanded and collapsed constraint sets and the recommendation text. The left and right
 * insets are not used.
 */
package tech.torravel.fastingapp.ui.fasting.plans.preview

import analytics.AnalyticsTracker
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.updatePadding
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import dagger.hilt.android.AndroidEntryPoint
import dimens.dpToPx
import fasteasy.dailyburn.fastingtracker.R
import app.hilt.fragment2.HiltFragment
import app.ui.collectors.ViewStateCollector
import javax.inject.Inject
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import app.binding.FragmentFastingPlanPreviewBinding
import views.updateMargins

@AndroidEntryPoint
class FastingPlanPreviewFragment : HiltFragment<FragmentFastingPlanPreviewBinding>() {

    @Inject
    lateinit var analyticsTracker: AnalyticsTracker

    val viewModel: FastingPlanPreviewViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Runs on every onViewCreated, so the event is logged again each time the view is
        // recreated, not only on the first visit.
        analyticsTracker.trackEvent("protocol__screen__load")

        // The plan is collected only while the view lifecycle is at least STARTED.
        val planState = viewModel.planState
        val lifecycleOwner = viewLifecycleOwner
        val planFlow = planState.flowWithLifecycle(lifecycleOwner.lifecycle, Lifecycle.State.STARTED)
        val scope = lifecycleOwner.lifecycleScope
        scope.launch(EmptyCoroutineContext) {
            // planState starts as null and stays null while no plan matches, so filterNotNull
            // keeps the collector from receiving null.
            planFlow.filterNotNull().collect(ViewStateCollector(14, this@FastingPlanPreviewFragment))
        }
    }

    // Inflates the binding reflectively; it is attached to the parent only when one is given.
    override fun createBinding(parent: ViewGroup?): FragmentFastingPlanPreviewBinding {
        val inflater = layoutInflater
        return if (parent == null) {
            FragmentFastingPlanPreviewBinding::class.java
                .getMethod("inflate", LayoutInflater::class.java)
                .invoke(null, inflater) as FragmentFastingPlanPreviewBinding
        } else {
            FragmentFastingPlanPreviewBinding::class.java
                .getMethod(
                    "inflate",
                    LayoutInflater::class.java,
                    ViewGroup::class.java,
                    Boolean::class.javaPrimitiveType
                )
                .invoke(null, inflater, parent, false) as FragmentFastingPlanPreviewBinding
        }
    }

    override fun setContentPadding(left: Int, top: Int, right: Int, bottom: Int) = with(binding) {
        root.updatePadding(
            top = top
        )

        motionLayout.getConstraintSet(R.id.expanded).applyBottomOffset(16f.dpToPx.toInt() + bottom)
        // Both constraint sets get the same offset, so the bottom spacing matches in either motion
        // state; with a bottom inset of 48 px and dpToPx giving 32 px for 16, the offset is 80.
        motionLayout.getConstraintSet(R.id.collapsed).applyBottomOffset(16f.dpToPx.toInt() + bottom)

        tvFastingRecommendation.updateMargins(
            bottom = bottom + 90f.dpToPx.toInt()
        )
    }

    companion object {
        const val defaultIndex = 0
    }
}
