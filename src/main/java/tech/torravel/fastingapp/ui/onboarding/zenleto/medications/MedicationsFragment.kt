/*
 * Lists every Medication value as a multi-choice row in which NO is the exclusive answer. Picking
 * NO stores it alone. Other picks are stored with NO removed while isDimmed is set. The other rows
 * fade to 0.6 alpha whenever NO is among the stored items.
 */
package tech.torravel.fastingapp.ui.onboarding.zenleto.medications

import android.os.Bundle
import android.view.View

import extensions.getColorCompat

import fasteasy.dailyburn.fastingtracker.R

import multichoice.BaseMultiChoiceFragment

import selection.MultiSelectorCallback

import tech.torravel.fastingapp.domain.model.enums.Medication

import ui.selector.SelectIconView

class MedicationsFragment : BaseMultiChoiceFragment<Medication>(), MultiSelectorCallback<Medication> {

    override val titleRes = R.string.medications_title

    override fun getItems() = Medication.values().toList()

    /**
     * This is the index of NO in declaration order, computed once when the fragment is
     * constructed.
     */
    override val noIndex = getItems().indexOf(Medication.NO)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setContinueButtonVisible (true)
    }

    override fun createItemView(item: Medication): View = SelectIconView(requireContext()).apply {
        titleTextRes = item.titleRes

        // NO keeps the default row style; every other item gets the multiselect background, text
        // colour and right icon.
        if (item != Medication.NO) {
            titleTextColor = getColorCompat(R.color.primary_text)

            setBackgroundResource (R.drawable.bg_multiselect_item)

            imgRightIconRes = R.drawable.selector_ic_multiselect_item
        }
    }

    override fun onItemsSelected(items: ArrayList<Medication>) {
        // The copy leaves the caller's list untouched; for example, [A, NO] with isDimmed set
        // stores [A], and the alpha becomes 1.
        val selectedItems = if (isDimmed) items.toMutableList().apply { remove(Medication.NO) } else items

        signUpViewModel.setState(signUpViewModel.currentState.copy(medications = selectedItems))

        setOtherItemsAlpha(if (selectedItems.contains(Medication.NO)) .6f else 1f)
    }

    override fun onNoneSelected() {
        // Picking NO dims and deselects the others (onDimmed), and NO alone is stored.
        signUpViewModel.setState(signUpViewModel.currentState.copy(medications = listOf(Medication.NO)))
    }

    // to dim other views, when 'no' selected
    override fun getSelectedItems(): List<Medication> {
        val selectedItems = signUpViewModel.currentState.medications

        // With null or empty medications the alpha is left as it is, and null returns an empty
        // list.
        if (!selectedItems.isNullOrEmpty()) {
            setOtherItemsAlpha(if (!selectedItems.contains(Medication.NO)) 1f else .6f)
        }

        return selectedItems ?: emptyList()
    }
}
