/*
 * Hosts the second plan onboarding flow on its navigation graph and drives a segmented progress
 * view from the shared view model. Three collectors each run only while the activity is at least
 * started. One animates the bars, one shows or hides them, and one, on the finish event, opens the
 * main screen and closes the onboarding stack.
 */
package tech.torravel.fastingapp.ui.onboarding.plans_b

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.flow.drop
import fasteasy.dailyburn.fastingtracker.R
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import tech.torravel.fastingapp.ui.main.MainActivity
import app.onboarding.ui2.OnboardingBaseActivity
import app.meal3.OnboardingFlow

class PlanBOnboardingActivity : OnboardingBaseActivity(2) {
    override val navGraphId = R.navigation.plan_b_onboarding_nav_graph

    // The first screen has no back.
    override fun isToolbarEnabled(): Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        with(binding) {

            viewOnboardingProgress.isVisible = true
            // There is one bar per counted screen of the flow.
            viewOnboardingProgress.setData(viewModel.progressScreens().size)

            // The first emitted value is skipped and nulls are filtered out, so only later
            // non-null steps animate the bars.
            viewModel.stepProgressFlow.drop(1)
                .flowWithLifecycle(lifecycle, Lifecycle.State.STARTED)
                .filterNotNull()
                .onEach {
                    // Stops the body if the collecting scope was cancelled before the view is
                    // touched.
                    currentCoroutineContext().ensureActive()
                    // Fill the next bar when moving forward, clear the current one when moving back
                    viewOnboardingProgress.animateProgress(it.position)
                }.launchIn(this@PlanBOnboardingActivity.lifecycleScope)
        }

        viewModel.progressFlow
            .flowWithLifecycle(lifecycle, Lifecycle.State.STARTED)
            .onEach { isVisible ->
                currentCoroutineContext().ensureActive()
                binding.viewOnboardingProgress.isVisible = isVisible
            }.launchIn(this@PlanBOnboardingActivity.lifecycleScope)

        viewModel.finishEvent
            .flowWithLifecycle(lifecycle, Lifecycle.State.STARTED)
            .onEach {
                currentCoroutineContext().ensureActive()
                startActivity(Intent(this@PlanBOnboardingActivity, MainActivity::class.java))
                // Closes this activity and those below it with the same affinity, so back from the
                // main screen does not return to onboarding.
                finishAffinity()
            }.launchIn(this@PlanBOnboardingActivity.lifecycleScope)
    }

    object IntentFactory {
        /**
         * The flow is stored under the "extra_flow" key, so whatever reads the intent must use
         * that same key.
         */
        fun createIntent(context: Context, flow: OnboardingFlow): Intent {
            return Intent(
                context,
                PlanBOnboardingActivity::class.java,
            ).putExtra("extra_flow", flow)
        }
    }
}
