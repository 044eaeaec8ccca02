/*
 * Onboarding step offering a fixed list of five diets, each drawn as a DietTypeView. A pick is
 * written into signUpViewModel's state, sent to analytics and followed by navigation to the next
 * screen.
 */
package tech.torravel.fastingapp.ui.onboarding.zenleto.diets

import android.view.View
import app.diet.view.DietTypeView
import ui.selector.SelectorHiltFragment
import fasteasy.dailyburn.fastingtracker.R
import app.fasting.model.Diet
import app.selector.SingleSelectorCallback

class DietsFragment : SelectorHiltFragment<Diet>(), SingleSelectorCallback<Diet> {

    override val titleRes: Int = R.string.diet_screen

    override val options: List<Diet> = listOf(
        Diet.VEGETARIAN, Diet.VEGAN, Diet.KETO, Diet.MEDITERRANEAN,
        Diet.STANDART
    )

    val showsToolbar: Boolean = true

    override fun createOptionView(item: Diet): View {
        return DietTypeView(requireContext()).apply {
            setDietType(item)
        }
    }

    /**
     * The diet is stored before tracking because getAnalyticsProperties reads it from the state.
     */
    override fun onOptionSelected(data: Diet) {
        // copy replaces only dietType and keeps every other field of the sign-up state.
        signUpViewModel.setState(signUpViewModel.currentState.copy(dietType = data))
        trackScreenView()
        viewModel.openNextScreen()
    }

    override fun getAnalyticsProperties(): MutableMap<String, Any?> {
        // Sends the diet's apiKey, or null while no diet is set.
        return mutableMapOf(
            "diets" to signUpViewModel.currentState.dietType?.apiKey
        )
    }

    /**
     * Read back from the shared sign-up state, so the highlighted option follows whatever dietType
     * that state holds.
     */
    override fun getSelectedOption(): Diet? {
        return signUpViewModel.currentState.dietType
    }

}
