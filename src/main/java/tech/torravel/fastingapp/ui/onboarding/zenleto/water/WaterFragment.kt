/*
 * Shows one selectable row per WaterIntakeLevel and keeps the picked level in the shared sign-up
 * state. Picking a row stores the level, tracks the screen view and opens the next onboarding
 * screen.
 */
package tech.torravel.fastingapp.ui.onboarding.zenleto.water

import android.view.View
import fasteasy.dailyburn.fastingtracker.R
import app.fasting.model.WaterIntakeLevel
import app.selector.SingleSelectorCallback
import ui.selector.SelectorHiltFragment
import ui.selector.SelectIconView

class WaterFragment : SelectorHiltFragment<WaterIntakeLevel>(), SingleSelectorCallback<WaterIntakeLevel> {

    override fun getAnalyticsProperties(): Map<String, Any?> =
        mapOf("water" to signUpViewModel.currentState.water?.apiKey)

    override val titleRes: Int = R.string.water_title

    override val options: List<WaterIntakeLevel> = WaterIntakeLevel.values().toList()

    override fun getSelectedOption(): WaterIntakeLevel? = signUpViewModel.currentState.water

    override fun onOptionSelected(item: WaterIntakeLevel) {
        val model = signUpViewModel
        // Writing only on change leaves the state untouched when the same level is picked again.
        if (item != model.currentState.water) {
            model.updateState(model.currentState.copy(water = item))
        }
        // Tracking after the update makes the analytics property report the level just picked.
        trackScreenView()
        viewModel.openNextScreen()
    }

    override fun createOptionView(item: WaterIntakeLevel): View = SelectIconView(context = requireContext()).apply {
        titleTextRes = item.titleRes
        setShowRightIcon(false)
        this@WaterFragment.setSubtitleRes(R.string.water_subtitle)
    }

}
