/*
 * Shows the plan computed for the chosen occasion. When the view is created it asks the shared
 * view model to calculate the plan from the current sign-up state and starts the delayed enabling
 * of Continue. It then collects two view model flows while started: non-null results and the
 * occasion, including null. Each value is handed to a fresh OccasionResultUiCollector bound to
 * this fragment, and the binding is inflated by reflection.
 */
package tech.torravel.fastingapp.ui.onboarding.zenleto.occasion

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import app.occasion.OccasionResultUiCollector
import app.occasion.enableContinueAfterDelay
import restrictions.OnboardingBindingFragment
import app.binding.OccasionResultBinding
import kotlin.coroutines.EmptyCoroutineContext

class OccasionResultFragment : OnboardingBindingFragment<OccasionResultBinding>() {

    private val occasionViewModel: OccasionViewModel by activityViewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // This runs on every view creation, so coming back to this screen recalculates from
        // whatever the sign-up state holds at that moment.
        occasionViewModel.calculatePlan(signUpViewModel.currentState)
        // Launched in the view's lifecycle scope, so the pending delay is cancelled if the view is
        // destroyed first.
        viewLifecycleOwner.lifecycleScope.launch { enableContinueAfterDelay(this@OccasionResultFragment) }

        val resultOwner = viewLifecycleOwner
        val resultFlow = occasionViewModel.result.flowWithLifecycle(resultOwner.lifecycle, Lifecycle.State.STARTED)
        val resultScope = resultOwner.lifecycleScope
        // Until the plan is calculated, result is null and the graph and final date stay empty; each
        // result fills them.
        val calculatedResults = resultFlow.filterNotNull()
        resultScope.launch(EmptyCoroutineContext) {
            calculatedResults.collect {
                // A new collector is built for each emitted result rather than kept between
                // emissions.
                OccasionResultUiCollector(1, this@OccasionResultFragment).emit(it)
            }
        }

        val occasionOwner = viewLifecycleOwner
        val occasionFlow = occasionViewModel.occasion.flowWithLifecycle(occasionOwner.lifecycle, Lifecycle.State.STARTED)
        occasionOwner.lifecycleScope.launch(EmptyCoroutineContext) {
            // Unlike the result flow, this one is not filtered, so a null occasion also reaches
            // the collector.
            occasionFlow.collect {
                // The subtitle names the occasion's result; with no occasion chosen it stays hidden.
                OccasionResultUiCollector(0, this@OccasionResultFragment).emit(it)
            }
        }
    }

    // The binding is created through its generated static inflate method.
    override fun createBinding(container: ViewGroup?): OccasionResultBinding {
        val inflater = layoutInflater
        // With no container the one-argument inflate is used; otherwise the three-argument form is
        // called with attachToParent set to false, which leaves attaching the view to the fragment
        // machinery.
        val binding = when (container) {
            null -> OccasionResultBinding::class.java
                .getMethod("inflate", LayoutInflater::class.java)
                .invoke(null, inflater)
            else -> OccasionResultBinding::class.java
                .getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType)
                .invoke(null, inflater, container, false)
        }
        // Method.invoke returns an untyped object, so the result has to be cast back to the
        // binding type.
        return binding as OccasionResultBinding
    }

    companion object {
        const val INITIAL_INDEX = 0
    }
}
