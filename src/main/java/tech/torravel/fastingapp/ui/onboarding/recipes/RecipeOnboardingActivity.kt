/*
 * Hosts the recipe onboarding navigation graph and closes itself when the view model's finish
 * event fires, returning RESULT_OK with a flag marking onboarding as finished.
 */
package tech.torravel.fastingapp.ui.onboarding.recipes

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import fasteasy.dailyburn.fastingtracker.R
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import app.meal3.OnboardingFlow
import app.onboarding.ui2.OnboardingBaseActivity

internal class RecipeOnboardingActivity : OnboardingBaseActivity(3) {

    override val navGraphId = R.navigation.recipe_onboarding_nav_graph

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // flowWithLifecycle collects only while the activity is at least STARTED. Collection stops
        // when the activity drops below STARTED and restarts when it returns, so finishing never
        // happens from the background.
        val finishFlow = viewModel
            .finishEvent
            .flowWithLifecycle(lifecycle, Lifecycle.State.STARTED)
        lifecycleScope.launch {
            finishFlow.collect {
                currentCoroutineContext().ensureActive()
                setResult(
                    RESULT_OK,
                    Intent()
                        .putExtra("arg_is_finished_onboarding", true)
                )
                finish()
            }
        }
    }

    companion object {
        /**
         * The flow is stored under "extra_flow" through putExtra, so OnboardingFlow must match one
         * of its overloads, such as Parcelable or Serializable.
         */
        fun createIntent(context: Context, flow: OnboardingFlow): Intent =
            Intent(context, RecipeOnboardingActivity::class.java)
                .putExtra("extra_flow", flow)
    }
}
