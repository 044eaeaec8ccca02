/*
 * Presents every Occasion value as an emoji option in a single-choice selector and routes
 * onboarding according to the pick. The choice is written to the activity-scoped
 * OccasionViewModel, which the date and result screens share, and the fragment copies the view
 * model's latest non-null occasion back into a local field while its view is at least started.
 * Picking NO moves straight to the next onboarding screen; any other value opens the date step.
 */
package tech.torravel.fastingapp.ui.onboarding.zenleto.occasion

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import fasteasy.dailyburn.fastingtracker.R
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import app.fasting.model.Occasion
import androidx.navigation.fragment.findNavController
import app.selector.SingleSelectorCallback
import navigation.safeNavigate
import presenters.BaseSelectorPresenter
import ui.selector.SelectorHiltFragment
import ui.selector.SelectEmojiView
import kotlin.coroutines.EmptyCoroutineContext

class OccasionFragment : SelectorHiltFragment<Occasion>(), SingleSelectorCallback<Occasion> {

    override val titleRes: Int = R.string.occasion_title
    /**
     * Options appear in the enum's declaration order.
     */
    override val options: List<Occasion> = Occasion.values().toList()

    private val occasionViewModel: OccasionViewModel by activityViewModels()
    /**
     * This is the value the selector and analytics read, and it is refilled from the
     * activity-scoped view model when the view is recreated.
     */
    private var selectedOccasion: Occasion? = null
    override fun getSelectedOption(): Occasion? = selectedOccasion

    /**
     * Until something is picked the reported occasion key is null.
     */
    override fun getAnalyticsProperties(): Map<String, Any?> = mapOf("occasion" to selectedOccasion?.apiKey)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setSubtitleRes(R.string.occasion_subtitle)

        val occasionOwner = viewLifecycleOwner
        val occasionFlow = occasionViewModel.occasion.flowWithLifecycle(occasionOwner.lifecycle, Lifecycle.State.STARTED)
        val occasionScope = occasionOwner.lifecycleScope
        // Null means nothing has been chosen yet, so it is dropped rather than clearing a
        // selection that was already made locally.
        val selectedOccasions = occasionFlow.filterNotNull()
        occasionScope.launch(EmptyCoroutineContext) {
            selectedOccasions.collect {
                selectedOccasion = it
            }
        }
    }

    override fun onOptionSelected(item: Occasion) {
        occasionViewModel.updateOccasion(item)
        // updateOccasion writes its state inside a launched coroutine, so the field is also set
        // here so that getSelectedOption and analytics see the pick at once.
        selectedOccasion = item

        (controller as BaseSelectorPresenter).notifyHasSelection()

        // NO needs no date, so the date step is skipped; every other occasion goes to the date
        // picker with this fragment's arguments passed on unchanged.
        if (item == Occasion.NO) {
            viewModel.openNextScreen()
        } else {
            findNavController().safeNavigate(R.id.action_global_occasion_date, arguments)
        }
    }

    override fun createOptionView(item: Occasion) = SelectEmojiView(requireContext()).apply {
        rightEmojiRes = item.emojiCodeRes
        titleTextRes = item.titleRes
    }
}
