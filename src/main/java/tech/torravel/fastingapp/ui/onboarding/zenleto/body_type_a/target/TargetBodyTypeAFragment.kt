/*
 * Onboarding step that lists target body types from the current screen config, draws each as an
 * icon-and-title option, and on a pick stores it in vm, logs the answer and opens the next step.
 * vm.isNeedTypeA() picks both the option set and which config fields are read: targetTypes and
 * target, or targetTypes2 and target2.
 */
package tech.torravel.fastingapp.ui.onboarding.zenleto.body_type_a.target

import android.view.View
import app.view.bodytype.BodyType
import bodytype.BodyTypeOptionView
import config.BodyTypeConfig
import fasteasy.dailyburn.fastingtracker.R
import options.OptionsLayout
import selection.BaseSelectionFragment
import targetoptions.DefaultTargetOptions
import targetoptions.TypeATargetOptions
import targets.TargetOptions

class TargetBodyTypeAFragment : BaseSelectionFragment(), OptionsLayout.Delegate<BodyType> {

    override val titleRes: Int = R.string.body_type_target_title
    override val hasBackButton: Boolean = true

    /**
     * Null when there is no current screen config or it is not a BodyTypeConfig; computed once, on
     * first use.
     */
    val targetDataLazy = lazy {
        (flowViewModel.currentScreenConfig() as? BodyTypeConfig)
    }

    /**
     * Chosen once, on first use, so later changes to isNeedTypeA() do not swap the option set.
     */
    val optionsLazy = lazy<TargetOptions> {
        if (vm.isNeedTypeA()) TypeATargetOptions(0) else DefaultTargetOptions(0)
    }

    override val options: List<BodyType>
        get() {
            val optionData = optionsLazy.value
            // The config list is used whenever it is present and is then filtered to allowedTypes,
            // so a list with no allowed entry gives an empty list rather than defaultTypes.
            return targetDataLazy.value?.let {
                if (vm.isNeedTypeA()) it.targetTypes else it.targetTypes2
            }?.filter { optionData.allowedTypes().contains(it) } ?: optionData.defaultTypes()
        }

    override fun createItemView(item: BodyType): View {
        val optionViewController = BodyTypeOptionView(requireContext())
        val optionData = optionsLazy.value
        // The variant comes from config target or target2 when it is supported, otherwise
        // defaultVariant is used.
        val data = optionData.getItemData(item, targetDataLazy.value?.let {
            if (vm.isNeedTypeA()) it.target else it.target2
        }?.takeIf { optionData.supportedVariants().contains(it) } ?: optionData.defaultVariant())
        optionViewController.setIcon(data.icon)
        optionViewController.setTitle(data.title)
        return optionViewController
    }

    override fun onItemSelected(data: BodyType) {
        // Stored before tracking, because getAnalyticsParams reads the target from vm.storage.
        vm.selectTarget(data)
        trackAnswerEvent()
        flowViewModel.openNextStep()
    }

    override fun getAnalyticsParams(): MutableMap<String, Any?> {
        return mutableMapOf<String, Any?>(
            "type" to vm.storage.target?.key
        )
    }

    override fun selectedItem(): Any? {
        return vm.storage.target
    }

}
