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
import onboardingbase.OccasionResultBaseFragment
import app.binding.OccasionResultBinding
import kotlin.coroutines.EmptyCoroutineContext

class OccasionResultFragment : OccasionResultBaseFragment<OccasionResultBinding>() {

    private val viewModel: OccasionViewModel by activityViewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The plan is computed from whatever date the view model holds right now. The result
        // arrives later through result.
        viewModel.calculatePlan(onboardingViewModel.mutableUser)
        // This runs in the view's scope, so it is cancelled together with the view.
        viewLifecycleOwner.lifecycleScope.launch { enableContinueButton() }

        val resultOwner = viewLifecycleOwner
        val resultFlow = viewModel.result.flowWithLifecycle(resultOwner.lifecycle, Lifecycle.State.STARTED)
        val resultScope = resultOwner.lifecycleScope
        // Until the plan is calculated, result is null. The date label keeps its old text until
        // then.
        val calculatedResults = resultFlow.filterNotNull()
        resultScope.launch(EmptyCoroutineContext) {
            calculatedResults.collect {
                holder.tvDateValue.text = it.date.formatMonthNameAndYear()
            }
        }

        val occasionOwner = viewLifecycleOwner
        val occasionFlow = viewModel.occasion.flowWithLifecycle(occasionOwner.lifecycle, Lifecycle.State.STARTED)
        occasionOwner.lifecycleScope.launch(EmptyCoroutineContext) {
            occasionFlow.collect {
                // With no occasion chosen, the label is left empty.
                holder.tvNameValue.text = it?.titleRes?.let { title -> getString(title) }.orEmpty()
            }
        }
    }

    // The binding is created through its generated static inflate method.
    override fun createHolder(container: ViewGroup?): OccasionResultBinding {
        val inflater = layoutInflater
        // This mirrors the date screen: one-argument inflate without a container, otherwise
        // inflate without attaching.
        val binding = when (container) {
            null -> OccasionResultBinding::class.java
                .getMethod("inflate", LayoutInflater::class.java)
                .invoke(null, inflater)
            else -> OccasionResultBinding::class.java
                .getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType)
                .invoke(null, inflater, container, false)
        }
        return binding as OccasionResultBinding
    }

    companion object {
        const val INITIAL_INDEX = 0
    }
}
