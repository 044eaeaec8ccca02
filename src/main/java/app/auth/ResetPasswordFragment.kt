/*
 * Shows the password reset screen and reports a "reset" screen load when its view is created. It
 * collects the auth view model's UI state twice, into a flow dispatcher bound to the layout and
 * into a reset state collector, and collects the reset state into another collector, each only
 * while the view is at least started. The companion method sends the reset button analytics event
 * with a status parameter.
 */
package app.auth

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import app.fasting.usecase.FragmentProvider
import app.flow3.FlowDispatcher
import app.fragment.ViewModelArgsProvider
import app.onboarding.tracking.ScreenLoadTracker
import app.onboarding.tracking.ScreenTrackerFactory
import authstate.AuthViewModel
import bindings.FragmentResetPasswordBinding
import coroutine.core.CoroutineUtils
import extensions.addTextChangedCallback
import extensions.sendEvent
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.launch
import tech.torravel.fastingapp.ui.auth.ObEmailViewModel

class ResetPasswordFragment : MealRepository() {
    lateinit var screenTrackerFactory: ScreenTrackerFactory
    /**
     * Both models come from ViewModelLazy with their own producer codes, so they are built on
     * first read, not at construction.
     */
    val viewModelLazy: ViewModelLazy<AuthViewModel> = ViewModelLazy(AuthViewModel::class, ViewModelArgsProvider(7, this), ViewModelArgsProvider(8, this), ViewModelOwnerLambda(this, 3))
    val emailViewModelLazy: ViewModelLazy<ObEmailViewModel> = ViewModelLazy(ObEmailViewModel::class, ViewModelArgsProvider(9, this), ViewModelArgsProvider(10, this), ViewModelOwnerLambda(this, 4))
    val trackerLazy: Lazy<ScreenLoadTracker> = lazy(FragmentProvider(4, this))

    override fun getViewModel(): AuthViewModel {
        return viewModelLazy.value
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val tracker = trackerLazy.value
        tracker.trackScreenLoad("reset")
        // Throws if the view binding is missing or is not a reset password binding.
        val binding = viewBinding!! as FragmentResetPasswordBinding
        val flow = getViewModel().uiState
        val lifecycleOwner = viewLifecycleOwner
        val stateFlow = CoroutineUtils.adaptFlow(flow.flowWithLifecycle(lifecycleOwner.lifecycle, Lifecycle.State.STARTED))
        lifecycleOwner.lifecycleScope.launch(EmptyCoroutineContext) {
            stateFlow.collect(FlowDispatcher(this@ResetPasswordFragment, 26, binding))
        }
        binding.editEmail.addTextChangedListener(FieldTextWatcher(this, 1, binding))
        val uiState = getViewModel().uiState
        val uiStateOwner = viewLifecycleOwner
        // This is a second, independent subscription; both collectors run side by side on the same
        // uiState.
        val uiStateFlow = CoroutineUtils.adaptFlow(uiState.flowWithLifecycle(uiStateOwner.lifecycle, Lifecycle.State.STARTED))
        uiStateOwner.lifecycleScope.launch(EmptyCoroutineContext) {
            uiStateFlow.collect(ResetStateCollector(this@ResetPasswordFragment, 1))
        }
        val resetState = getViewModel().resetState
        val resetStateOwner = viewLifecycleOwner
        // Unlike the two uiState flows, resetState is collected without passing through
        // CoroutineUtils.adaptFlow.
        val resetStateFlow = resetState.flowWithLifecycle(resetStateOwner.lifecycle, Lifecycle.State.STARTED)
        resetStateOwner.lifecycleScope.launch(EmptyCoroutineContext) {
            resetStateFlow.collect(ResetStateCollector(this@ResetPasswordFragment, 0))
        }
        val binding2 = viewBinding!! as FragmentResetPasswordBinding
        binding2.editEmail.addTextChangedCallback(null)
    }

    companion object {
        @JvmStatic
        fun trackResetClick(resetPasswordFragment: ResetPasswordFragment, status: String) {
            val tracker = resetPasswordFragment.trackerLazy.value
            val params = mapOf("status" to status)
            val eventName = String.format("%sreset__button__click", tracker.eventPrefix())
            tracker.analytics.sendEvent(eventName, params)
        }
    }
}
