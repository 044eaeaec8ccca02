/*
 * Shows the login screen: once the view exists it logs a "login" screen load, collects the auth
 * view model's UI state while the view is at least started, and hooks watchers to the email and
 * password fields. The auth and email view models and the screen tracker are created lazily on
 * first use; the login click handler runs the base behaviour and then sends an analytics event.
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
import app.popup.SwitchLambda
import authstate.AuthViewModel
import bindings.FragmentLoginBinding
import coroutine.core.CoroutineUtils
import extensions.addTextChangedCallback
import extensions.sendEvent
import fasteasy.dailyburn.fastingtracker.R
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.launch
import listeners.FragmentTouchListener
import tech.torravel.fastingapp.ui.auth.ObEmailViewModel

class LoginFragment : AppComponent() {
    lateinit var screenTrackerFactory: ScreenTrackerFactory
    /**
     * ViewModelLazy takes the class, then store, factory and extras producers, and builds the
     * model on the first read of value.
     */
    val viewModelLazy: ViewModelLazy<AuthViewModel> = ViewModelLazy(AuthViewModel::class, ViewModelArgsProvider(3, this), ViewModelArgsProvider(4, this), ViewModelOwnerLambda(this, 1))
    val emailViewModelLazy: ViewModelLazy<ObEmailViewModel> = ViewModelLazy(ObEmailViewModel::class, ViewModelArgsProvider(5, this), ViewModelArgsProvider(6, this), ViewModelOwnerLambda(this, 2))
    val trackerLazy: Lazy<ScreenLoadTracker> = lazy(FragmentProvider(3, this))

    override fun onLoginClick() {
        super.onLoginClick()
        val tracker = trackerLazy.value
        // With a prefix of "ob_" the event name is "ob_login__login__click".
        tracker.analytics.sendEvent(String.format("%slogin__login__click", tracker.eventPrefix()))
    }

    override fun getViewModel(): AuthViewModel {
        return viewModelLazy.value
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val tracker = trackerLazy.value
        tracker.trackScreenLoad("login")
        // Throws if the binding is unset.
        val binding = viewBinding!! as FragmentLoginBinding
        // Highlight color 0 is fully transparent, so tapping text in the policy view shows no
        // highlight.
        binding.textPolicy.setHighlightColor(0)
        binding.rootLayout.setOnTouchListener(FragmentTouchListener(1, this))
        val lifecycleOwner = viewLifecycleOwner
        // flowWithLifecycle stops collecting when the view falls below STARTED and restarts when
        // it returns.
        val uiState = getViewModel().uiState.flowWithLifecycle(lifecycleOwner.lifecycle, Lifecycle.State.STARTED)
        val scope = lifecycleOwner.lifecycleScope
        val stateFlow = CoroutineUtils.adaptFlow(uiState)
        scope.launch(EmptyCoroutineContext) {
            stateFlow.collect(FlowDispatcher(this@LoginFragment, 25, binding))
        }
        binding.layoutPassword.setEndIconDrawable(null)
        binding.editEmail.addTextChangedCallback(SwitchLambda(this, 22, binding))
        binding.editPassword.addTextChangedListener(FieldTextWatcher(this, 0, binding))
        binding.buttonForgotPassword.setText(getString(R.string.login_forgot_password))
        binding.buttonLogin.setText(getString(R.string.login))
    }

    companion object
}
