/*
 * Hosts the plan onboarding navigation graph without a toolbar and, once created, hands two flows
 * from the inherited view model to collector objects. Each flow is wrapped with flowWithLifecycle,
 * so its collection stops below STARTED and restarts when the screen is visible again.
 */
package tech.torravel.fastingapp.ui.onboarding.plans

import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import fasteasy.dailyburn.fastingtracker.R
import androidx.lifecycle.flowWithLifecycle
import kotlinx.coroutines.launch
import app.onboarding.ui2.PlanAccessCollector
import app.onboarding.ui2.PlanNavigationCollector
import app.onboarding.ui2.OnboardingBaseActivity

class PlanOnboardingActivity : OnboardingBaseActivity(0){

    companion object{
        const val START_INDEX = 0
    }

    override val navGraphId: Int = R.navigation.plan_onboarding_nav_graph

    override fun isToolbarEnabled(): Boolean = false

    /**
     * Created lazily: the PlanViewModel is only obtained when value is first read.
     */
    val viewModelLazy: Lazy<PlanViewModel> = viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The onboarding view model shows or hides the progress view and ends the flow.
        val progress = viewModel.progressFlow.flowWithLifecycle(lifecycle, Lifecycle.State.STARTED)
        // Each collector is invoked with the launched coroutine's own scope, which ties the
        // collector's work to lifecycleScope.
        lifecycleScope.launch { PlanAccessCollector(progress, false, this@PlanOnboardingActivity)(this) }
        val finish = viewModel.finishEvent.flowWithLifecycle(lifecycle, Lifecycle.State.STARTED)
        lifecycleScope.launch { PlanNavigationCollector(finish, false, this@PlanOnboardingActivity)(this) }
    }
}
