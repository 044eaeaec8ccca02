/*
 * Shows one selectable row per PostMealFeeling value. When the user picks one, the screen stores
 * it in the sign-up state, tracks the screen and advances the onboarding.
 */
package tech.torravel.fastingapp.ui.onboarding.zenleto.meal

import android.view.View

import app.fasting.model.PostMealFeeling

import fasteasy.dailyburn.fastingtracker.R

import meal.HiltBaseFragment

import app.selector.SingleSelectorCallback

import ui.selector.SelectIconView

class MealFragment : HiltBaseFragment<PostMealFeeling>(), SingleSelectorCallback<PostMealFeeling> {

    override val titleRes = R.string.meal_title

    override val options = PostMealFeeling.values().toList()

    override fun createOptionView(item: PostMealFeeling): View = SelectIconView(requireContext()).apply {
        titleTextRes = item.titleRes

        setShowRightIcon (false)

        // This call targets the fragment, not the row, so it repeats once for each option built.
        this@MealFragment.setSubtitleRes (R.string.meal_subtitle)
    }

    override fun onOptionSelected(item: PostMealFeeling) {
        // Stored only when it differs from the current value, before the next screen opens.
        with (signUpViewModel) { if (item != currentState.meal) setState(currentState.copy(meal = item)) }

        trackScreenView()

        viewModel.openNextScreen()
    }

    override fun getSelectedOption() = signUpViewModel.currentState.meal

    /**
     * The value is null while no meal has been chosen.
     */
    override fun getAnalyticsProperties() = mapOf("meal" to signUpViewModel.currentState.meal?.apiKey)
}
