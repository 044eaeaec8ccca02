package tech.torravel.fastingapp.ui.onboarding.plans_b

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.flow.drop
import dagger.hilt.android.AndroidEntryPoint
import fasteasy.dailyburn.fastingtracker.R
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import tech.torravel.fastingapp.databinding.ActivityPlanBOnboardingBinding
import tech.torravel.fastingapp.ui.main.MainActivity
import app.onboarding.ui2.OnboardingBaseActivity
import tech.torravel.fastingapp.ui.widgets.OnboardingProgressView
import app.meal3.OnboardingFlow

@AndroidEntryPoint
class PlanBOnboardingActivity : OnboardingBaseActivity() {
    override val navGraphId = R.navigation.plan_b_onboarding_nav_graph

    override val isBackEnabled = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        with(binding as ActivityPlanBOnboardingBinding) {

            viewOnboardingProgress.isVisible = true
            // There is one bar per progressList entry, and none when the list is null.
            viewOnboardingProgress.setData(getViewModel().state.progressList?.size ?: 0)

            getViewModel().progressCounter.drop(1)
                .flowWithLifecycle(lifecycle, Lifecycle.State.STARTED)
                .filterNotNull()
                .onEach {
                    // Skips the update if the collector was cancelled after the value arrived, for
                    // example when the lifecycle drops below STARTED.
                    currentCoroutineContext().ensureActive()
                    // Fill the next bar when moving forward, clear the current one when moving back
                    if (it.index > viewOnboardingProgress.currentProgress) {
                        // The increment happens before indexing, so the bar after the current one
                        // is filled. From currentProgress 2 with index 3, bar 3 becomes active and
                        // currentProgress becomes 3.
                        viewOnboardingProgress.currentProgress++
                        OnboardingProgressView.setBarActive(
                            viewOnboardingProgress.progressBarList[viewOnboardingProgress.currentProgress],
                            isActive = true,
                        )
                    } else {
                        // Post-decrement clears the current bar first and then steps back. From
                        // currentProgress 2, bar 2 is cleared and currentProgress becomes 1.
                        OnboardingProgressView.setBarActive(
                            viewOnboardingProgress.progressBarList[viewOnboardingProgress.currentProgress--],
                            isActive = false,
                        )
                    }
                }.launchIn(this@PlanBOnboardingActivity.lifecycleScope)
        }

        getViewModel().progressVisibility
            .flowWithLifecycle(lifecycle, Lifecycle.State.STARTED)
            .onEach { isVisible ->
                currentCoroutineContext().ensureActive()
                (binding as ActivityPlanBOnboardingBinding).viewOnboardingProgress.isVisible = isVisible
            }.launchIn(this@PlanBOnboardingActivity.lifecycleScope)

        getViewModel().navigateToMain
            .flowWithLifecycle(lifecycle, Lifecycle.State.STARTED)
            .onEach {
                currentCoroutineContext().ensureActive()
                startActivity(Intent(this@PlanBOnboardingActivity, MainActivity::class.java))
                // Finishing the whole task means back from MainActivity cannot return to
                // onboarding.
                finishAffinity()
            }.launchIn(this@PlanBOnboardingActivity.lifecycleScope)
    }

    object IntentFactory {
        /**
         * The "extra_flow" key must match the key used when the flow is read back from the intent.
         */
        fun createIntent(context: Context, flow: OnboardingFlow): Intent {
            return Intent(
                context,
                PlanBOnboardingActivity::class.java,
            ).putExtra("extra_flow", flow)
        }
    }
}
