package tech.torravel.fastingapp.ui.onboarding.zenleto.meal

import android.view.View

import app.fasting.model.PostMealFeeling

import fasteasy.dailyburn.fastingtracker.R

import singlechoice.BaseSingleChoiceFragment

import app.selector.SingleSelectorCallback

import ui.selector.SelectIconView

class MealFragment : BaseSingleChoiceFragment<PostMealFeeling>(), SingleSelectorCallback<PostMealFeeling> {

    override val titleRes = R.string.meal_title

    override val items = PostMealFeeling.values().toList()

    override fun createItemView(item: PostMealFeeling): View = SelectIconView(requireContext()).apply {
        setTitleTextRes (item.titleRes)

        setShowRightIcon (false)

        // The qualified receiver sets the fragment's subtitle, not the item view's.
        this@MealFragment.setSubtitleRes (R.string.meal_subtitle)
    }

    override fun onItemSelected(item: PostMealFeeling) {
        // Stored only when it differs from the current value, before next() runs.
        with (signUpViewModel) { if (item != userData.mealFeeling) updateData(userData.copy(mealFeeling = item)) }

        lockSelection ()

        onboardingViewModel.next()
    }

    override fun getSelectedItem() = signUpViewModel.userData.mealFeeling

    /**
     * The value is null when nothing has been chosen yet.
     */
    override fun getAnalyticsProperties() = mapOf("meal" to signUpViewModel.userData.mealFeeling?.apiKey)
}
