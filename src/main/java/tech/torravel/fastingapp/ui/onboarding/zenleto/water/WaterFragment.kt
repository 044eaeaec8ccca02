package tech.torravel.fastingapp.ui.onboarding.zenleto.water

import android.view.View
import fasteasy.dailyburn.fastingtracker.R
import app.fasting.model.WaterIntakeLevel
import app.selector.SingleSelectorCallback
import ui.selector.BaseSelectorFragment
import ui.selector.SelectIconView

class WaterFragment : BaseSelectorFragment<WaterIntakeLevel>(), SingleSelectorCallback<WaterIntakeLevel> {

    override val eventParams: Map<String, String?>
        get() = mapOf("water" to signUpViewModel.getCurrentState().water?.apiKey)

    override val titleRes: Int = R.string.water_title

    /**
     * Every enum value is offered, in declaration order.
     */
    override val items: List<WaterIntakeLevel> = WaterIntakeLevel.values().toList()

    override fun getSelectedItem(): WaterIntakeLevel? = signUpViewModel.getCurrentState().water

    override fun selectItem(item: WaterIntakeLevel) {
        val model = signUpViewModel
        // State is only replaced when the choice changes, but picking the same item still moves
        // on.
        if (item != model.getCurrentState().water) {
            model.updateState(model.getCurrentState().copy(water = item))
        }
        // Runs after the update so the "water" parameter holds the new choice.
        trackScreenView()
        requireStateController().onNextClick()
    }

    override fun createItemView(item: WaterIntakeLevel): View = SelectIconView(context = requireContext()).apply {
        titleTextRes = item.titleRes
        setShowRightIcon(false)
        // Sets the fragment's subtitle, not the item view's, and repeats for each item view.
        this@WaterFragment.setSubtitleRes(R.string.water_subtitle)
    }

}
