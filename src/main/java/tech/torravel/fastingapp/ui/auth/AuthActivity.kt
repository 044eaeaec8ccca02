/*
 * Hosts the authentication navigation graph and connects its view models to the rest of the app.
 * While started, it requests in-app updates from the update view model's events and routes the
 * sign-up result to plan onboarding or the main screen. It also reports auth errors through the
 * navigator. The onboarding entry type is copied from the launch intent into ObEmailViewModel.
 */
package tech.torravel.fastingapp.ui.auth

import android.os.Build
import android.os.Bundle
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.NavHostFragment
import fasteasy.dailyburn.fastingtracker.R
import authstate.AuthViewModel
import analytics.AnalyticsTracker
import app.auth.HiltActivity
import app.auth.ResetPasswordViewModelFactory
import errors.ErrorHandling
import app.extensions.enableCutoutDisplay
import app.lormebex.BundleExtras
import app.fasting.model.OnboardingStartAction
import app.fasting.state.HandleAppUpdateType
import kotlinx.coroutines.flow.filterNotNull
import app.navigation.AppNavigator
import app.shared.AppUtils
import app.start.UpgradeScreenPlan
import app.update.AppUpdateLauncher
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.launch
import tech.torravel.fastingapp.ui.base.app_update.AppUpdateViewModel
import tech.torravel.fastingapp.ui.onboarding.zenleto.SignUpViewModel

@AndroidEntryPoint
class AuthActivity : HiltActivity() {
    /**
     * The factory is read lazily on first access, which happens after super.onCreate has injected
     * it.
     */
    private val authViewModel: AuthViewModel by viewModels { authFlowState }

    @Inject
    lateinit var appNavigator: AppNavigator

    @Inject
    lateinit var authFlowState: ResetPasswordViewModelFactory

    @Inject
    lateinit var lifecycleHelper: AppUtils

    @Inject
    lateinit var analyticsTracker: AnalyticsTracker

    private val obEmailViewModel: ObEmailViewModel by viewModels()
    private val signUpViewModel: SignUpViewModel by viewModels()
    private val appUpdateViewModel: AppUpdateViewModel by viewModels()

    @Inject
    lateinit var appUpdateLauncher: AppUpdateLauncher

    override fun onCreate(savedInstanceState: Bundle?) {
        enableEdgeToEdge()
        enableCutoutDisplay()

        super.onCreate(savedInstanceState)
        // After the layout is inflated, the host fragment is looked up and given auth_nav_graph.
        // The cast throws if auth_nav_host holds anything other than a NavHostFragment.
        setContentView(R.layout.activity_auth)
        (supportFragmentManager.findFragmentById(R.id.auth_nav_host) as NavHostFragment).navController.setGraph(R.navigation.auth_nav_graph)

        // Observe the app update state while the activity is started
        val appUpdateFlow = appUpdateViewModel.events
            .flowWithLifecycle(
                lifecycle,
                Lifecycle.State.STARTED
            )
        lifecycleScope.launch(EmptyCoroutineContext) {
            // Only HandleAppUpdateType events start an update request; other events are dropped.
            appUpdateFlow.collect { if (it is HandleAppUpdateType) appUpdateLauncher.requestUpdate(it.type) }
        }

        // The entry type passed by the caller, GET_START if none
        intent.extras?.let { extras ->
            obEmailViewModel.entryType = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // On API 33 and later a helper reads the type; older versions read extra_type with
                // the deprecated getSerializable. With no extras bundle at all, the view model
                // keeps its current value.
                BundleExtras.getExtraType(extras) as OnboardingStartAction?
            } else {
                @Suppress("DEPRECATION")
                extras.getSerializable("extra_type") as OnboardingStartAction?
            } ?: OnboardingStartAction.GET_START
        }

        // Observe the sign up state while the activity is started
        val signUpFlow = signUpViewModel.stateFlow
            .flowWithLifecycle(lifecycle, Lifecycle.State.STARTED)
            .filterNotNull()
        // The signed-in user goes on to the plan onboarding when the sign-up state names it, else to the main screen.
        lifecycleScope.launch(EmptyCoroutineContext) {
            // Only the second component of each non-null state is used, named next here.
            signUpFlow.collect { (_, next) ->
                if (next is UpgradeScreenPlan) {
                    startActivity(AppUtils.createPlanOnboardingIntent(this@AuthActivity, next.plan, null))
                    // finishAffinity closes this activity and the activities directly below it in
                    // the task that share its affinity, so Back cannot return to the auth flow.
                    finishAffinity()
                } else appNavigator.openMainScreen(this@AuthActivity)
            }
        }

        // Each error emitted by the auth view model is shown through the navigator.
        ErrorHandling.observeErrors(this, this, authViewModel.errorFlow()) { error ->
            appNavigator.showError(this, error)
        }
    }
}
