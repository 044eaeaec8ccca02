/*
 * Runs a yes/no quiz step that asks whether the user has fasted before, sharing
 * ChoosePlanViewModel with its activity. A single-select controller builds the item views from
 * getItems and createItemView. Two lifecycle-bound collectors of selectedPlan copy the stored
 * answer into selectedOption and refresh the continue button. Pressing continue sends the chosen
 * Confirmation back to the view model as a boolean, and getEventParams reports the same selection.
 */
package tech.torravel.fastingapp.ui.onboarding.plans.fasting_familiarity

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.material3.o3_2
import dimens.dpToPx
import androidx.compose.material3.SnackbarHostState
import androidx.core.view.children
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import dagger.hilt.android.AndroidEntryPoint
import extensions.margin
import fasteasy.dailyburn.fastingtracker.R
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import model.Confirmation
import quiz.BaseQuizFragment
import selection.SelectionGroup
import selector.SingleSelectorController
import app.binding.FragmentBaseSelectorBinding
import tech.torravel.fastingapp.ui.onboarding.plans.ChoosePlanViewModel
import tech.torravel.fitapps_selector.controllers.single.SingleSelectorControllerImpl
import viewmodel.launchInScope
import views.SelectorItemView

@AndroidEntryPoint
class FastingFamiliarityFragment : BaseQuizFragment<FragmentBaseSelectorBinding>(),
    SingleSelectorController.Callback<Confirmation>, SelectionGroup.Listener {

    override val allowBack: Boolean = true

    private val viewModel: ChoosePlanViewModel by activityViewModels()

    /**
     * Stays null until the view model emits an answer; getSelectedItem and getEventParams both
     * read it.
     */
    private var selectedOption: Confirmation? = null

    private val options = listOf(Confirmation.YES, Confirmation.NO)

    /**
     * lazyOf wraps a controller that is already built, so the controller is created with the
     * fragment rather than on first use.
     */
    private val selectorController = lazyOf(SingleSelectorControllerImpl<Confirmation>(this))
    val selector: SingleSelectorController<Confirmation>
        get() = selectorController.value

    override fun getItems(): List<Confirmation> {
        return options
    }

    /**
     * Toggles the continue button; both collectors below call this with whether an answer is
     * stored.
     */
    override fun onSelectionChanged(enabled: Boolean) {
        binding.btnContinue.isEnabled = enabled
    }

    override fun createBinding(container: ViewGroup?): FragmentBaseSelectorBinding {
        val inflater = layoutInflater
        // The binding is inflated reflectively, without a parent when there is no container
        return if (container == null) {
            FragmentBaseSelectorBinding::class.java
                .getMethod("inflate", LayoutInflater::class.java)
                .invoke(null, inflater) as FragmentBaseSelectorBinding
        } else {
            FragmentBaseSelectorBinding::class.java
                .getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.java)
                .invoke(null, inflater, container, false) as FragmentBaseSelectorBinding
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val selectorBinding = binding

        with(selectorBinding.tvTitle) {
            setText(R.string.fasting_screen)
            gravity = Gravity.START
            minLines = 1

            margin(topMargin = o3_2.G(72))

            // Posts a layout request so the changed text, gravity and margin are measured again
            // after the current pass.
            post { selectorBinding.tvTitle.requestLayout() }
        }

        selectorBinding.btnContinue.apply {
            visibility = View.VISIBLE
            setOnClickListener {
                // Does nothing when no answer is stored yet, because getSelectedItem then returns
                // null.
                getSelectedItem()?.let { onItemSelected(it) }
            }
        }

        val selectGroupContainer: ViewGroup = view.findViewById(R.id.select_group_container)
        selector.configure(this, selectGroupContainer, 12.dpToPx.toInt(), 16.dpToPx.toInt())

        val firstOwner = viewLifecycleOwner
        val firstFlow = viewModel.selectedPlan
            .flowWithLifecycle(firstOwner.lifecycle, Lifecycle.State.STARTED)
        // Collection pauses when the view drops below STARTED and resumes when it is started
        // again.
        firstOwner.lifecycleScope.launch {
            firstFlow.collect {
                currentCoroutineContext().ensureActive()
                // A null answer clears the selection, and onSubmit runs for every emission, so
                // continue stays disabled until true or false arrives.
                selectedOption = when (it) {
                    null -> null
                    true -> Confirmation.YES
                    false -> Confirmation.NO
                }

                selector.onSubmit()
                onSelectionChanged(enabled = it != null)
            }
        }

        // These margins need item views already in the group, because first() and last() throw
        // NoSuchElementException on an empty group.
        selector.getGroup().children.last().margin(bottomMargin = 24.dpToPx.toInt())
        selector.getGroup().children.first().margin(topMargin = 20.dpToPx.toInt())

        val secondOwner = viewLifecycleOwner
        val secondFlow = viewModel.selectedPlan
            .flowWithLifecycle(secondOwner.lifecycle, Lifecycle.State.STARTED)
        // A second collector of the same flow. It skips null values and enables continue from the
        // controller's own selection state rather than from the raw value.
        secondOwner.lifecycleScope.launch {
            secondFlow.collect { isFastingFamiliar ->
                currentCoroutineContext().ensureActive()
                isFastingFamiliar?.let {
                    selectedOption =
                        if (it) Confirmation.YES else Confirmation.NO

                    selector.onSubmit()
                    onSelectionChanged(selector.isSelected())
                }
            }
        }
    }

    override fun getEventParams(): Map<String, Any?> {
        // The "tried" value is the chosen option's apiKey, or null when nothing is selected.
        val option = selectedOption?.apiKey
        return mapOf(
            "tried" to option
        )
    }

    override fun getSelectedItem(): Confirmation? = selectedOption

    override fun createItemView(item: Confirmation): View {
        return SelectorItemView(requireContext()).apply {
            setTitleTextRes(item.titleRes)
        }
    }

    override fun onItemSelected(confirmation: Confirmation) {
        val planViewModel = viewModel

        // Maps the answer to a boolean (for example, NO becomes false), and the view model
        // receives both forms.
        val isFastingFamiliar = when (confirmation) {
            Confirmation.YES -> true
            Confirmation.NO -> false
        }

        // The update runs in a coroutine started through launchInScope on the view model rather
        // than in the fragment's view scope.
        planViewModel.launchInScope {
            planViewModel.updateFastingFamiliarity(isFastingFamiliar, confirmation)
        }
    }
}
