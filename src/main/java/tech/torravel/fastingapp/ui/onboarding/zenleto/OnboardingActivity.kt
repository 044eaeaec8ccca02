/*
 * Runs the onboarding navigation graph and ends it with sign-up. The source type is read from the
 * launch intent both for abTestName and as an extra argument, along with the mail-flow string.
 * onCreate starts three collectors, and each is active only while the activity is at least
 * started. Sign-up events drive navigation, the base view model's effects drive finishing, and an
 * account-exists signal navigates to the account-exists step. When the flow finishes, sign-up
 * receives the base view model's effects, and permission results are passed on to the injected
 * PermissionRequester.
 */
package tech.torravel.fastingapp.ui.onboarding.zenleto

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.content.IntentCompat
import androidx.core.os.bundleOf
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import app.flow2.OnboardingQuestion
import app.meal3.OnboardingFlow
import app.onboarding.flow.AnalyticsEventLogger
import app.onboarding.flow.SourceType
import app.onboarding.flow.collectFinishFlow
import app.onboarding.flow.collectNavigationFlow
import app.onboarding.ui2.OnboardingBaseActivity
import app.ui3.PermissionRequester
import fasteasy.dailyburn.fastingtracker.R
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlin.coroutines.EmptyCoroutineContext

class OnboardingActivity : OnboardingBaseActivity(1), AnalyticsEventLogger {

    @Inject lateinit var permissionsManager: PermissionRequester

    var launchIntent: Intent? = null

    private val signUpViewModel: SignUpViewModel by viewModels()

    /**
     * Lazy, so the intent is read on first use. A missing or absent source type gives an empty
     * string rather than null.
     */
    override val abTestName: String by lazy {
        IntentCompat.getParcelableExtra(intent, "extra_source_type", SourceType::class.java)
            ?.toString()
            .orEmpty()
    }

    override val navGraphId: Int = R.navigation.onboarding_nav_graph

    /**
     * These are the extras handed to the graph's screens: the source type as a parcelable and the
     * mail-flow value, each stored as null when the intent lacks it.
     */
    override fun getExtraArgs(): Bundle? = bundleOf(
        "extra_source_type" to IntentCompat.getParcelableExtra(intent, "extra_source_type", SourceType::class.java),
        "extra_is_mail_flow" to intent.getStringExtra("extra_is_mail_flow"),
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // flowWithLifecycle cancels collection when the activity drops below STARTED and restarts
        // it on return, so events are not collected while the activity is stopped.
        val signUpEvents = signUpViewModel.events
            .flowWithLifecycle(lifecycle, Lifecycle.State.STARTED)
        lifecycleScope.launch(EmptyCoroutineContext) {
            collectNavigationFlow(signUpEvents, false)
        }
        val effects = viewModel.effects
            .flowWithLifecycle(lifecycle, Lifecycle.State.STARTED)
        lifecycleScope.launch(EmptyCoroutineContext) {
            collectFinishFlow(effects, false)
        }
        // A taken e-mail opens the account-exists step, whose yes opens the log-in.
        val accountExists = signUpViewModel.accountExists.flowWithLifecycle(lifecycle, Lifecycle.State.STARTED)
        lifecycleScope.launch(EmptyCoroutineContext) {
            // If navController.value is null, the signal is dropped with no navigation.
            accountExists.collect { navController.value?.navigate(OnboardingQuestion.ACCOUNT_EXIST.actionId, bundleOf("arg_flow_name" to getFlowName())) }
        }
    }

    // The flow's end signs a new user up first: the sign-up hands the next screen to events, then effects finishes.
    override fun onFlowFinished() {
        signUpViewModel.signUp(viewModel.effects)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray,
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        permissionsManager.onPermissionsResult(requestCode, permissions, grantResults)
    }

    companion object {
        /**
         * The flow, the source and the mail-flow key go in as the extras this activity and its
         * screens read back.
         */
        fun generateIntent(context: Context, flow: OnboardingFlow, sourceType: SourceType, isMailFlow: String?): Intent {
            return Intent(context, OnboardingActivity::class.java)
                .putExtra("extra_flow", flow)
                .putExtra("extra_source_type", sourceType)
                .putExtra("extra_is_mail_flow", isMailFlow)
        }
    }
}
