package tech.torravel.fastingapp.ui.onboarding.zenleto.diets

import android.view.View
import dietselection.BaseDietsFragment
import dietselection.DietOptionView
import fasteasy.dailyburn.fastingtracker.R
import model.DietType
import options.OptionsLayout

class DietsFragment : BaseDietsFragment(), OptionsLayout.Delegate<DietType> {

    override val titleRes: Int = R.string.diet_screen

    /**
     * Options appear in this list's order.
     */
    override val options: List<DietType> = listOf(
        DietType.VEGETARIAN, DietType.VEGAN, DietType.KETO, DietType.MEDITERRANEAN,
        DietType.STANDART
    )

    override val showsToolbar: Boolean = true

    override fun createItemView(item: DietType): View {
        return DietOptionView(requireContext()).apply {
            setDietType(item)
        }
    }

    /**
     * The diet is stored before tracking because getAnalyticsParams reads it from storage.
     */
    override fun onItemSelected(data: DietType) {
        vm.selectDiet(data)
        trackAnswerEvent()
        flowViewModel.openNextStep()
    }

    /**
     * The value is null when no diet has been stored.
     */
    override fun getAnalyticsParams(): MutableMap<String, Any?> {
        return mutableMapOf(
            "diets" to vm.storage.diet?.apiKey
        )
    }

    override fun selectedItem(): Any? {
        return vm.storage.diet
    }

}
