/*
 * Fills an onboarding feedback screen from answers already stored in the sign-up state. The screen
 * config decides whether one generic message or a message for the first recorded reason is shown,
 * and whether a population badge appears. The picture depends only on the metric setting.
 * Everything is set once in onViewCreated, after the binding exists.
 */
package tech.torravel.fastingapp.ui.onboarding.zenleto.fortunately

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import restrictions.OnboardingBindingFragment
import app.binding.FortunatelyFragmentBinding
import fasteasy.dailyburn.fastingtracker.R
import app.fasting.model.UnfortunatelyReason
import app.meal3.FortunatelyScreenConfig

class FortunatelyFragment : OnboardingBindingFragment<FortunatelyFragmentBinding>() {
    /**
     * Without a parent the layout is inflated on its own; with one it takes the parent's layout
     * params but is not attached, leaving attachment to the fragment system.
     */
    override fun createBinding(container: ViewGroup?): FortunatelyFragmentBinding = if (container == null) FortunatelyFragmentBinding.inflate(layoutInflater)
    else FortunatelyFragmentBinding.inflate(layoutInflater, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing screen config leaves this null, which falls back to the generic message below.
        val config = getScreenData()?.screenConfig as FortunatelyScreenConfig?
        val isMetric = signUpViewModel.currentState.usesMetric()
        with(binding) {
            imageView.setImageResource(if (isMetric) R.drawable.ic_fortunately_kg else R.drawable.ic_fortunately_lbs)

            if (config == null || config.multichoice) {
                tvFeedback.text = getString(R.string.fortunately_multi)
            } else {
                val reasons = signUpViewModel.currentState.unfortunatelyReasons
                // Only the first reason counts, even if several were stored; a null or empty list
                // gives null.
                val unfortunatelyReason = reasons?.firstOrNull()
                if (unfortunatelyReason == null
                    || unfortunatelyReason == UnfortunatelyReason.OTHER
                    || unfortunatelyReason == UnfortunatelyReason.FINE) {
                    tvFeedback.text = getString(R.string.fortunately_multi)
                } else {
                    // getText keeps any styling from the string resources; an enum value not
                    // listed here gets an empty text.
                    tvFeedback.text = when (unfortunatelyReason) {
                        UnfortunatelyReason.BUSY -> getText(R.string.fortunately_single_busy)
                        UnfortunatelyReason.MOTIVATION -> getText(R.string.fortunately_single_motivation)
                        UnfortunatelyReason.STRESS -> getText(R.string.fortunately_single_stress)
                        UnfortunatelyReason.MARRIAGE -> getText(R.string.fortunately_single_marriage)
                        UnfortunatelyReason.MEDICINE -> getText(R.string.fortunately_single_medicine)
                        UnfortunatelyReason.PREGNANCY -> getText(R.string.fortunately_single_pregnancy)
                        UnfortunatelyReason.SLEEP -> getText(R.string.fortunately_single_sleep)
                        else -> ""
                    }
                    // When the badge is off, the three badge views keep whatever visibility the
                    // layout gives them.
                    if (config.additionalBadge) {
                        if (!reasons.isNullOrEmpty()) {
                            val populationPercent = unfortunatelyReason.populationPercent
                            // Example: a percent of 0 hides the population line and the top title
                            // and shows the bottom title; any positive value does the reverse.
                            val hasPopulationPercent = populationPercent > 0
                            tvPopulation.visibility = if (hasPopulationPercent) View.VISIBLE else View.GONE
                            tvTitleTop.visibility = if (hasPopulationPercent) View.VISIBLE else View.GONE
                            tvTitleBottom.visibility = if (hasPopulationPercent) View.GONE else View.VISIBLE
                            tvPopulation.text = getString(R.string.fortunately_population, populationPercent)
                        }
                    }
                }
            }
        }
    }
}
