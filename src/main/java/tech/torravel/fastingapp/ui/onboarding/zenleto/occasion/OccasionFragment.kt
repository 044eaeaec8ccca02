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
import navigation.navigateSafely
import onboardingbase.SingleSelectBaseFragment
import selector.SelectorCallback
import utils.findNavController
import ui.selector.SelectEmojiView
import kotlin.coroutines.EmptyCoroutineContext

class OccasionFragment : SingleSelectBaseFragment<Occasion>(), SelectorCallback<Occasion> {

    override val titleRes: Int = R.string.occasion_title
    /**
     * Options appear in the order the Occasion constants are declared.
     */
    override val items: List<Occasion> = Occasion.values().toList()

    private val viewModel: OccasionViewModel by activityViewModels()
    /**
     * This keeps a synchronous copy of the choice for selected and analytics. When the view is
     * recreated, it is refilled from the view model.
     */
    private var selectedOccasion: Occasion? = null
    override val selected: Occasion? get() = selectedOccasion

    override fun analyticsParams(): Map<String, String?> = mapOf("occasion" to selectedOccasion?.apiKey)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setSubtitle(R.string.occasion_subtitle)

        val occasionOwner = viewLifecycleOwner
        val occasionFlow = viewModel.occasion.flowWithLifecycle(occasionOwner.lifecycle, Lifecycle.State.STARTED)
        val occasionScope = occasionOwner.lifecycleScope
        // The view model starts at null, so only real choices are copied in.
        val selectedOccasions = occasionFlow.filterNotNull()
        occasionScope.launch(EmptyCoroutineContext) {
            selectedOccasions.collect {
                selectedOccasion = it
            }
        }
    }

    override fun select(item: Occasion) {
        // Storing the choice in the view model first lets the date and result screens read it.
        viewModel.updateOccasion(item)
        selectedOccasion = item

        refreshContinue()

        // Choosing NO skips the date screen. Any other choice opens it with this fragment's
        // arguments.
        if (item == Occasion.NO) {
            flowNavigator.goNext()
        } else {
            findNavController().navigateSafely(R.id.action_global_occasion_date, arguments)
        }
    }

    override fun createItemView(item: Occasion) = SelectEmojiView(requireContext()).apply {
        rightEmojiRes = item.emojiCodeRes
        titleTextRes = item.titleRes
    }
}
