package tech.torravel.fastingapp.ui.onboarding.zenleto.diets_a

import android.view.View
import app.diet.view.DietTypeView
import app.diet.view.HiltInjectedFragment
import fasteasy.dailyburn.fastingtracker.R
import app.fasting.model.Diet
import app.selector.SingleSelectorCallback

class DietsAFragment : HiltInjectedFragment<Diet>(), SingleSelectorCallback {

    override val analyticsProperties: Map<String, Any?>
        get() = mapOf("diets_a" to signUpViewModel.currentUser().dietType?.analyticKey)

    override val titleRes: Int by lazy { R.string.diets_a_title }
    override val isCancellationScreen: Boolean = true
    override val items: List<Diet> by lazy { dietTypes }
    override val selectedItem: Diet?
        get() = signUpViewModel.currentUser().dietType

    override fun createItemView(item: Diet): View {
        return DietTypeView(requireContext()).apply {
            dietType = item
        }
    }

    /**
     * Picking an item ends the screen. The choice is stored only if it changed, and completion is
     * always tracked before advancing.
     */
    override fun onItemSelected(item: Diet) {
        signUpViewModel.apply {
            if (item != currentUser().dietType) {
                updateUser(currentUser().copy(dietType = item))
            }
        }
        trackScreenCompleted()
        flowViewModel.openNextScreen()
    }

    companion object {
        /**
         * Every Diet constant is offered, in declaration order.
         */
        private val dietTypes = Diet.values().toList()
    }
}
