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

import animation.AnimationEndListener

import kotlin.coroutines.EmptyCoroutineContext

import kotlinx.coroutines.launch

import loader.BaseLoaderFragment

import app.binding.FragmentCreatingBBinding

class CreatingBFragment : BaseLoaderFragment<FragmentCreatingBBinding>() {

    val viewModel: CreatingBViewModel by viewModels()

    /**
     * Listeners come off on pause and go back on in onResume, so next() only fires while resumed
     * and each resume adds only one listener.
     */
    override fun onPause() {
        super.onPause()
        binding.viewProgressAnimation.removeAllAnimatorListeners()
    }

    override fun onResume() {
        super.onResume()
        // Reaching the animation's end is what moves onboarding forward.
        binding.viewProgressAnimation.addAnimatorListener(AnimationEndListener { onboardingViewModel.next() })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        onboardingViewModel.setToolbarVisible(false)

        val stepsOwner = viewLifecycleOwner
        // Each collector runs only while the view is at least STARTED, and restarts when it
        // returns there.
        val steps = viewModel.state.flowWithLifecycle(stepsOwner.lifecycle, Lifecycle.State.STARTED)
        stepsOwner.lifecycleScope.launch(EmptyCoroutineContext) {
            // The animation's last frame equals the step count, so each step maps to one frame.
            steps.collect { binding.viewProgressAnimation.setMaxFrame(it.size) }
        }

        val subscriptionOwner = viewLifecycleOwner
        val subscriptionEvents = viewModel.showSubscriptionEvent.flowWithLifecycle(subscriptionOwner.lifecycle, Lifecycle.State.STARTED)
        subscriptionOwner.lifecycleScope.launch(EmptyCoroutineContext) {
            // The subscription event pauses the animation; a true review event resumes it.
            subscriptionEvents.collect { binding.viewProgressAnimation.pauseAnimation() }
        }

        val progressOwner = viewLifecycleOwner
        val progress = viewModel.progress.flowWithLifecycle(progressOwner.lifecycle, Lifecycle.State.STARTED)
        progressOwner.lifecycleScope.launch(EmptyCoroutineContext) {
            progress.collect { binding.viewProgressAnimation.frame = it }
        }

        val saveConfigOwner = viewLifecycleOwner
        val saveConfigState = viewModel.saveConfigState.flowWithLifecycle(saveConfigOwner.lifecycle, Lifecycle.State.STARTED)
        saveConfigOwner.lifecycleScope.launch(EmptyCoroutineContext) {
            // Only true starts playback; false is ignored.
            saveConfigState.collect { if (it) binding.viewProgressAnimation.playAnimation() }
        }

        val reviewOwner = viewLifecycleOwner
        val showInAppReview = viewModel.showInAppReviewEvent.flowWithLifecycle(reviewOwner.lifecycle, Lifecycle.State.STARTED)
        reviewOwner.lifecycleScope.launch(EmptyCoroutineContext) {
            showInAppReview.collect { if (it) binding.viewProgressAnimation.resumeAnimation() }
        }

        val durationOwner = viewLifecycleOwner
        val duration = viewModel.saveConfigData.flowWithLifecycle(durationOwner.lifecycle, Lifecycle.State.STARTED)
        durationOwner.lifecycleScope.launch(EmptyCoroutineContext) {
            // The loader duration is kept in the view's tag.
            duration.collect { binding.viewProgressAnimation.tag = it }
        }
    }

    // The binding's static inflate method is looked up by reflection
    override fun createBinding(container: ViewGroup?): ViewBinding {
        val inflater = layoutInflater
        // With no container the one-argument inflate is used; otherwise attachToRoot is false, so
        // the view is not added to the container here.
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
