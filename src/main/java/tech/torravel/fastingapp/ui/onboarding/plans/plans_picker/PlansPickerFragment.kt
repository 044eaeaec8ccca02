/*
 * Shows the onboarding plan choices as a horizontal list of cards and lets the user continue with
 * one of them. ChoosePlanViewModel is shared with the host activity. The fragment collects its
 * loading, plans, eating-window and legal-event flows, each only while the view is at least
 * STARTED. Start and end eating times come back as a fragment result under "key_fasting_plan" and
 * are handed to the view model. The button opens the screen for the selected plan, or for the
 * default free plan when none is selected.
 */
package tech.torravel.fastingapp.ui.onboarding.plans.plans_picker

import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import dimens.dpToPx
import androidx.compose.material3.SnackbarHostState
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.clearFragmentResult
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import dagger.hilt.android.AndroidEntryPoint
import decoration.SpaceItemDecoration
import kotlinx.coroutines.launch
import planspicker.PlansPickerScrollListener
import planspicker.PlansPickerSelectionListener
import plansadapter.PlansPickerAdapter
import screen.ScreenUtils
import java.time.LocalTime
import tech.torravel.fastingapp.databinding.FragmentPlanPickerBinding
import app.ui.compose2.BaseScreenFragment
import tech.torravel.fastingapp.ui.onboarding.plans.ChoosePlanViewModel

@AndroidEntryPoint
class PlansPickerFragment : BaseScreenFragment<FragmentPlanPickerBinding>() {

    /**
     * activityViewModels returns the instance scoped to the host activity, so other fragments in
     * that activity share this plan selection and eating window.
     */
    private val viewModel: ChoosePlanViewModel by activityViewModels()

    private lateinit var adapter: PlansPickerAdapter

    private var selectedIndex: Int? = null

    /**
     * With no container the layout is inflated without a parent. Otherwise the container supplies
     * the layout params, but attachToParent is false so the fragment framework does the attaching.
     */
    override fun createBinding(container: ViewGroup?) = if (container == null) {
        FragmentPlanPickerBinding.inflate(layoutInflater)
    } else {
        FragmentPlanPickerBinding.inflate(layoutInflater, container, false)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops any result still stored under this key, so a later listener on the same key does
        // not receive a stale eating window.
        clearFragmentResult("key_fasting_plan")
    }

    override fun onStart() {
        super.onStart()
        // Registered against this fragment's lifecycle, so a stored result is only delivered while
        // the fragment is at least STARTED.
        setFragmentResultListener("key_fasting_plan") { _, bundle ->
            val startEatingTime = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                bundle.getSerializable("key_start_eating_window", LocalTime::class.java)
            } else {
                @Suppress("DEPRECATION")
                bundle.getSerializable("key_start_eating_window") as LocalTime?
            } ?: throw NullPointerException("${LocalTime::class.java.name} is null")
            // The sender must put both keys. If either value is missing, the listener throws
            // NullPointerException instead of updating half of the window.
            val endEatingTime = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                bundle.getSerializable("key_end_eating_window", LocalTime::class.java)
            } else {
                @Suppress("DEPRECATION")
                bundle.getSerializable("key_end_eating_window") as LocalTime?
            } ?: throw NullPointerException("${LocalTime::class.java.name} is null")
            // Runs only after both times have been read, so the view model always gets a complete
            // pair.
            viewModel.updateEatingWindowTime(startEatingTime, endEatingTime)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Card width leaves 48dp of the screen width free
        val cardWidth = ScreenUtils.getWidth(requireContext()) - 48.dpToPx.toInt()
        // The selection listener is given this fragment, so taps on a card are handled in its
        // context.
        adapter = PlansPickerAdapter(
            cardWidth = cardWidth,
            selectListener = PlansPickerSelectionListener(this),
        )

        // Horizontal and not reversed, so the first plan sits at the left edge.
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
        binding.recyclerView.adapter = adapter
        binding.recyclerView.addItemDecoration(
            SpaceItemDecoration(
                cardSpace = 16.dpToPx.toInt(),
                screenPadding = 16.dpToPx.toInt(),
            )
        )

        // The scroll listener gets both the binding and the fragment, so it can react to list
        // position against this screen's views.
        binding.recyclerView.addOnScrollListener(PlansPickerScrollListener(binding, this))

        dz.a_2().a(binding.recyclerView)

        // Each flow gets its own coroutine because collect suspends until its flow ends; a single
        // coroutine would never reach the later collectors.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.loading
                .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
                .collectLoading(fragment = this@PlansPickerFragment)
        }

        viewLifecycleOwner.lifecycleScope.launch {
            mn.s0_2(viewModel.plans.flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED))
                .collectPlans(this@PlansPickerFragment)
        }

        viewLifecycleOwner.lifecycleScope.launch {
            mn.s0_2(viewModel.eatingWindow.flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED))
                .collectEatingWindow(this@PlansPickerFragment)
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.legalEventsFlow.flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
                .collectLegalEvents(this@PlansPickerFragment)
        }

        // Hides the activity's navigation while this picker is showing.
        requireOnboardingActivity().setNavigationVisible(false)
        binding.button.setOnClickListener {
            // Falls back to the default free plan when nothing is selected, so the button always
            // leads to a plan screen.
            val planInfo = viewModel.selectedPlan?.info ?: viewModel.defaultFreePlan.info
            openScreen(planInfo.toScreen())
        }
    }

}
