/*
 * Shows the plan-ready screen, with a Lottie chart and two chart labels, on the shared
 * plan-fragment base. onStart and onStop work as a pair. They unpause or pause screen loading for
 * this fragment, and they attach or detach the chart's update listener, so that listener only runs
 * while the fragment is started.
 */
package tech.torravel.fastingapp.ui.onboarding.zenleto.plan_ready_a

import android.animation.ValueAnimator
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import loading.ScreenLoading
import m5.d_2
import m5.p_2
import plan.BasePlanFragment
import screen.ScreenLoadingListener
import tech.torravel.fastingapp.databinding.FragmentPlanReadyABinding

class PlanReadyAFragment : BasePlanFragment<FragmentPlanReadyABinding>(), ScreenLoadingListener {

    /**
     * Runs on each animation frame. At fraction 0.49 it does nothing. At 0.5 or later it removes
     * every chart listener, itself included, so its removal happens once until onStart adds it
     * again.
     */
    private val animationUpdateListener = ValueAnimator.AnimatorUpdateListener { animation ->
        if (animation.animatedFraction >= 0.5f) {
            binding.lottieChart.removeAllAnimatorListeners()
            binding.lottieChart.removeAllUpdateListeners()
        }
    }

    override fun createViewBinding(parent: ViewGroup?): FragmentPlanReadyABinding =
        if (parent == null) {
            FragmentPlanReadyABinding.inflate(layoutInflater)
        } else {
            FragmentPlanReadyABinding.inflate(layoutInflater, parent, false)
        }

    /**
     * The sides and bottom pad the root, but the top inset goes to the title instead. The title
     * keeps its other paddings, and the root's top padding stays 0.
     */
    override fun onApplyInsets(start: Int, top: Int, end: Int, bottom: Int) {
        view?.setPadding(start, 0, end, bottom)
        binding.tvTitle.setPadding(binding.tvTitle.paddingLeft, top, binding.tvTitle.paddingRight, binding.tvTitle.paddingBottom)
    }

    override fun onStop() {
        super.onStop()
        ScreenLoading.setPaused(this, true)
        binding.lottieChart.removeAllAnimatorListeners()
        binding.lottieChart.removeUpdateListener(animationUpdateListener)
    }

    override fun onStart() {
        super.onStart()
        ScreenLoading.setPaused(this, false)
        binding.lottieChart.addAnimatorUpdateListener(animationUpdateListener)
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        val tvChartNow = binding.tvChartNow
        val tvChartAfter = binding.tvChartAfter
        val chartBinding = binding
        val chartNowTransition = p_2().apply {
            R(0)
            O(d_2())
            M(tvChartNow)
            B = 1000L
            P(1000L)
            Q(r4.b_2())
        }
        val chartAfterTransition = p_2().apply {
            R(0)
            O(d_2())
            M(tvChartAfter)
            B = 2500L
            P(1000L)
            Q(r4.b_2())
        }
        val transitionSet = p_2().apply {
            R(0)
            O(chartNowTransition)
            O(chartAfterTransition)
        }
        // Posting waits to show both labels until the chart layout's queued run, after the view is
        // attached.
        chartBinding.layoutChart.post {
            tvChartNow.isVisible = true
            tvChartAfter.isVisible = true
        }
    }
}
