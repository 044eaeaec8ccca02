package tech.torravel.fastingapp.ui.onboarding.zenleto.occasion

import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import fasteasy.dailyburn.fastingtracker.R
import kotlinx.coroutines.launch
import onboardingbase.OccasionBaseFragment
import spans.setSpanOnText
import app.flow2.OnboardingQuestion
import app.binding.RenteRenBinding
import kotlin.coroutines.EmptyCoroutineContext

/**
 * Date step of the occasion flow. It shares the activity-scoped OccasionViewModel, so the date
 * shown here is the one the result screen reads.
 */
class RenteRenFragment : OccasionBaseFragment<RenteRenBinding>() {

    private val viewModel: OccasionViewModel by activityViewModels()
    override val screenName: String = "ob_occasion_date"

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        flowNavigator.setStep(OnboardingQuestion.OCCASION.id)
        // The generic Next control stays hidden. This screen moves on only through its own Skip
        // and Continue buttons.
        flowNavigator.setNextVisible(false)

        val dateOwner = viewLifecycleOwner
        // Collecting only while the view is STARTED keeps updates from reaching the binding once
        // the view is stopped or destroyed.
        val dateFlow = viewModel.date.flowWithLifecycle(dateOwner.lifecycle, Lifecycle.State.STARTED)
        dateOwner.lifecycleScope.launch(EmptyCoroutineContext) {
            dateFlow.collect {
                holder.tvDate.text = it.formatMonthNameAndYear()
            }
        }
        with(holder) {
            val skipText = getString(R.string.occasion_skip)
            val skipBuilder = SpannableStringBuilder(skipText)
            // The underline spans the whole skip text.
            skipBuilder.setSpanOnText(skipText, UnderlineSpan())
            tvSkip.text = skipBuilder
            // Skip and Continue both move on without touching the view model, so the stored date
            // stays as it is.
            tvSkip.setOnClickListener { flowNavigator.goNext() }
            btnContinue.setOnClickListener {
                flowNavigator.goNext()
            }
            ivBack.setOnClickListener {
                flowNavigator.goBack()
            }
        }
    }

    // The binding is created through its generated static inflate method.
    override fun createHolder(container: ViewGroup?): RenteRenBinding {
        val inflater = layoutInflater
        // A null container uses the one-argument inflate. Otherwise, passing false uses the
        // container for layout params but does not attach to it.
        val binding = when (container) {
            null -> RenteRenBinding::class.java
                .getMethod("inflate", LayoutInflater::class.java)
                .invoke(null, inflater)
            else -> RenteRenBinding::class.java
                .getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType)
                .invoke(null, inflater, container, false)
        }
        return binding as RenteRenBinding
    }

    override fun applyPadding(startPadding: Int, topPadding: Int, endPadding: Int, bottomPadding: Int) {
        // With no root view yet, the padding is dropped.
        rootView?.setPadding(startPadding, topPadding, endPadding, bottomPadding)
    }

    companion object {
        const val INITIAL_INDEX = 0
    }
}
