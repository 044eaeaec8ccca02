/*
 * Drives a loader screen by collecting six flows from CreatingBViewModel, each passed to its own
 * job function and each tied to the view lifecycle, so it is collected only while the view is at
 * least STARTED. The view model supplies a fixed comment list, the page as progress, a
 * continue-button flag, completion events, the manual-continue setting and the title length. The
 * fragment also swaps an animator listener across pause and resume, and it builds its binding by
 * reflection.
 */
package tech.torravel.fastingapp.ui.onboarding.zenleto.loader.weltevio

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding

import app.meal2.ActionLambdaPart
import app.onboarding.feedback.SwitchableAnimatorListener

import kotlin.coroutines.EmptyCoroutineContext

import kotlinx.coroutines.launch

import loader.BaseLoaderFragment

import app.binding.FragmentCreatingBBinding
import weltevio.jobs.creatingBButtonEnabledJob
import weltevio.jobs.creatingBButtonVisibilityJob
import weltevio.jobs.creatingBCommentsCollectJob
import weltevio.jobs.creatingBCompleteJob
import weltevio.jobs.creatingBPageJob
import weltevio.jobs.creatingBTitleJob

class CreatingBFragment : BaseLoaderFragment<FragmentCreatingBBinding>() {

    val creatingViewModel: CreatingBViewModel by viewModels()

    /**
     * Listeners come off on pause and go back on in onResume, so the end only counts while resumed
     * and each resume adds only one listener.
     */
    override fun onPause() {
        super.onPause()
        // This removes every listener on the animation view, not only the one added in onResume.
        binding.viewProgressAnimation.removeAllAnimatorListeners()
    }

    override fun onResume() {
        super.onResume()
        binding.viewProgressAnimation.addAnimatorListener(SwitchableAnimatorListener(ActionLambdaPart(9, this)))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This runs on every view creation, so a recreated view hides the toolbar again.
        onboardingViewModel.setToolbarVisible(false)

        // Using viewLifecycleOwner rather than the fragment cancels each collection in
        // onDestroyView, before the binding is gone.
        val stepsOwner = viewLifecycleOwner
        val steps = creatingViewModel.state.flowWithLifecycle(stepsOwner.lifecycle, Lifecycle.State.STARTED)
        stepsOwner.lifecycleScope.launch(EmptyCoroutineContext) {
            // The comments fill the comment pager.
            creatingBCommentsCollectJob(steps, false, this@CreatingBFragment)
        }

        val subscriptionOwner = viewLifecycleOwner
        // completeEvents has no replay, so an event emitted while the view is below STARTED has no
        // collector and is lost.
        val subscriptionEvents = creatingViewModel.showSubscriptionEvent.flowWithLifecycle(subscriptionOwner.lifecycle, Lifecycle.State.STARTED)
        subscriptionOwner.lifecycleScope.launch(EmptyCoroutineContext) {
            // Each completion event moves the flow on.
            creatingBCompleteJob(subscriptionEvents, false, this@CreatingBFragment)
        }

        val progressOwner = viewLifecycleOwner
        val progress = creatingViewModel.progress.flowWithLifecycle(progressOwner.lifecycle, Lifecycle.State.STARTED)
        progressOwner.lifecycleScope.launch(EmptyCoroutineContext) {
            creatingBPageJob(progress, false, this@CreatingBFragment)
        }

        val saveConfigOwner = viewLifecycleOwner
        // saveConfigState never changes after init, so this job only sees isManualContinue, which
        // is false without a config.
        val saveConfigState = creatingViewModel.saveConfigState.flowWithLifecycle(saveConfigOwner.lifecycle, Lifecycle.State.STARTED)
        saveConfigOwner.lifecycleScope.launch(EmptyCoroutineContext) {
            // Continue is enabled only with manual continue (the config shows the button).
            creatingBButtonEnabledJob(saveConfigState, false, this@CreatingBFragment)
        }

        val reviewOwner = viewLifecycleOwner
        // showInAppReviewEvent is the read-only view of showContinueButton, which starts false, so
        // this follows the continue-button flag.
        val showInAppReview = creatingViewModel.showInAppReviewEvent.flowWithLifecycle(reviewOwner.lifecycle, Lifecycle.State.STARTED)
        reviewOwner.lifecycleScope.launch(EmptyCoroutineContext) {
            creatingBButtonVisibilityJob(showInAppReview, false, this@CreatingBFragment)
        }

        val durationOwner = viewLifecycleOwner
        // This holds the config's title length, or TitleLength.SHORT without a config, and it
        // never changes after init.
        val duration = creatingViewModel.saveConfigData.flowWithLifecycle(durationOwner.lifecycle, Lifecycle.State.STARTED)
        durationOwner.lifecycleScope.launch(EmptyCoroutineContext) {
            // The config's title length picks the title.
            creatingBTitleJob(duration, false, this@CreatingBFragment)
        }
    }

    // The binding's static inflate method is looked up by reflection
    override fun createBinding(container: ViewGroup?): FragmentCreatingBBinding {
        val inflater = layoutInflater
        // With a container, the three-argument inflate gets attachToParent false, so the fragment
        // manager attaches the root; invoke takes a null receiver because inflate is static.
        val inflated = if (container == null) {
            FragmentCreatingBBinding::class.java.getMethod("inflate", LayoutInflater::class.java)
                .invoke(null, inflater) as FragmentCreatingBBinding
        } else {
            FragmentCreatingBBinding::class.java.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.java)
                .invoke(null, inflater, container, false) as FragmentCreatingBBinding
        }
        return inflated
    }
}
