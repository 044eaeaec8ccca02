/*
 * Single-select onboarding step that offers every Diet value and advances as soon as one is
 * tapped. The base fragment builds the options with createOptionView and marks the one returned by
 * getSelectedOption. onOptionSelected stores the pick in sign-up state, logs the screen view, and
 * then opens the next screen.
 */
package tech.torravel.fastingapp.ui.onboarding.zenleto.diets_a

import android.view.View
import app.diet.view.DietTypeView
import app.diet.view.HiltInjectedFragment
import fasteasy.dailyburn.fastingtracker.R
import app.fasting.model.Diet
import app.selector.SingleSelectorCallback

class DietsAFragment : HiltInjectedFragment<Diet>(), SingleSelectorCallback<Diet> {

    override fun getAnalyticsProperties(): Map<String, Any?> =
        mapOf("diets_a" to signUpViewModel.currentState.dietType?.analyticKey)

    override val titleRes: Int by lazy { R.string.diets_a_title }
    override val isCancellationScreen: Boolean = true
    /**
     * Lazy delegation returns the companion's list, which is built once for the class rather than
     * for each fragment instance.
     */
    override val options: List<Diet> by lazy { dietTypes }
    override fun getSelectedOption(): Diet? =
        signUpViewModel.currentState.dietType

    override fun createOptionView(item: Diet): View {
        return DietTypeView(requireContext()).apply {
            setDietType(item)
        }
    }

    /**
     * The state write happens before tracking and navigation. Reselecting the stored diet skips
     * setState but still advances.
     */
    override fun onOptionSelected(item: Diet) {
        signUpViewModel.apply {
            if (item != currentState.dietType) {
                setState(currentState.copy(dietType = item))
            }
        }
        trackScreenView()
        viewModel.openNextScreen()
    }

    companion object {
        private val dietTypes = Diet.values().toList()
    }
}
