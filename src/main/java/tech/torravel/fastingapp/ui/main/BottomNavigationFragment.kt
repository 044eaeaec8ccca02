/*
 * Hosts the app's bottom tab bar: it reads an optional deeplink from its arguments, uses it to
 * pick the starting tab, and builds a BottomNavigationController from per-tab fragment factories.
 * The controller is kept across view recreation, so only the first view creation decides the tab.
 * Child fragments report taps through fragment results registered in onStart and cleared in
 * onStop. A weight-picker result is tracked and handed to collector classes that run on the view
 * model. Two lifecycle-bound flows drive the insights badge and the popup strategies from the view
 * model's events, and a Compose overlay draws the tutorial above the tabs.
 */
package tech.torravel.fastingapp.ui.main

import app.dashboard.DashboardFragment
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.view.updatePadding
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import navigation.BottomNavigationController
import com.google.android.material.shape.CornerFamily
import com.google.android.material.shape.MaterialShapeDrawable
import dagger.hilt.android.AndroidEntryPoint
import app.deeplink.DeeplinkAction
import app.dashboard3.StatisticFragment
import androidx.core.os.bundleOf
import delegate.ComponentsProviderDelegate
import dimens.dpToPx
import androidx.core.os.BundleCompat
import fasteasy.dailyburn.fastingtracker.R
import javax.inject.Inject
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.launch
import logging.logException
import app.fasting.ui2.HiltBaseFragment
import app.fasting.ui2.MainTab
import app.insights4.InsightsFragment
import app.download.LoaderManager
import app.notification.permission.NotificationPermissionManager
import app.ui.util.setLightStatusBars
import app.binding.FragmentBottomNavigationBinding
import app.download.PriorityFallback
import tech.torravel.fastingapp.ui.insights.InsightTriggerViewModel
import tech.torravel.fastingapp.ui.tooltip.TutorialViewModel
import app.fasting.ui2.ArgumentValueCollector
import app.fasting.ui2.BottomNavResultListener
import app.fasting.ui2.WeightCollector
import app.util.roundToScale
import java.math.RoundingMode
import androidx.compose.runtime.collectAsState
import app.overlay.TutorialOverlay
import app.theme.StoryTheme

@AndroidEntryPoint
class BottomNavigationFragment : HiltBaseFragment<FragmentBottomNavigationBinding>() {

    @Inject
    lateinit var router: NotificationPermissionManager

    @Inject
    lateinit var popupManager: LoaderManager

    @Inject
    lateinit var analyticsTracker: analytics.AnalyticsTracker

    /**
     * Resolved through a delegate rather than injection, and passed as the fallback to every popup
     * event dispatched below.
     */
    private val popupStrategyComponentsProvider: PriorityFallback by ComponentsProviderDelegate()

    /**
     * Null until the first onViewCreated builds it; it stays null if building throws, so later
     * uses go through ?. or getBottomNavigationPresenter.
     */
    private var bottomNavigationPresenter: BottomNavigationController? = null

    /**
     * Turns the deeplink into a starting tab; a null or unlisted action lands on DASHBOARD.
     * Meal-plan actions fall back to DASHBOARD when the recipe library is unavailable.
     */
    private fun buildPresenter(launchAction: DeeplinkAction?): BottomNavigationController {
        val selectedTab = when (launchAction) {
            is DeeplinkAction.OpenFasting -> MainTab.DASHBOARD
            is DeeplinkAction.OpenStatistics -> MainTab.STATISTIC
            is DeeplinkAction.OpenJournal -> MainTab.JOURNAL
            is DeeplinkAction.ShowInsights -> MainTab.INSIGHTS
            is DeeplinkAction.OpenCourse -> MainTab.INSIGHTS
            is DeeplinkAction.OpenMealPlan -> if (bottomNavigationViewModel.isRecipeLibraryAvailable())
                MainTab.MEAL_PLAN else MainTab.DASHBOARD

            is DeeplinkAction.OpenKetoMealPlan -> if (bottomNavigationViewModel.isRecipeLibraryAvailable()) {
                // The flag is written in a separate coroutine, so the tab is returned before the
                // write finishes; the write happens only when the library is available.
                bottomNavigationViewModel.launch {
                    bottomNavigationViewModel.forceOpenKetoMealPlanPropertyInteractor.write(true)
                }
                MainTab.MEAL_PLAN
            } else MainTab.DASHBOARD

            is DeeplinkAction.OpenRecipes -> if (bottomNavigationViewModel.isRecipeLibraryAvailable()) {
                bottomNavigationViewModel.launch {
                    bottomNavigationViewModel.forceOpenRecipesPropertyInteractor.write(true)
                }
                MainTab.MEAL_PLAN
            } else MainTab.DASHBOARD

            else -> MainTab.DASHBOARD
        }
        // The factories are lambdas, so no tab fragment is built here; each is created only when
        // its lambda is invoked. DASHBOARD, INSIGHTS and STATISTIC capture the launch action.
        val factories = buildMap<MainTab, () -> Fragment> {
            put(MainTab.DASHBOARD) { DashboardFragment.newInstance(launchAction) }
            // The statistics tab is the tree's app.dashboard3.StatisticFragment with the launch action, as
            // app.fasting.ui2.LaunchActionFragmentFactory's statistics kind makes it.
            put(MainTab.MEAL_PLAN) { app.mealplan4.MealPlanHostFragment() }
            put(MainTab.JOURNAL) { tech.torravel.fastingapp.ui.journal.JournalFragment() }
            put(MainTab.INSIGHTS) { InsightsFragment.newInstance(launchAction) }
            put(MainTab.STATISTIC) { StatisticFragment().apply { arguments = bundleOf("arg_launch_action_id" to launchAction) } }
        }

        return BottomNavigationController(this, selectedTab, factories)
    }

    /**
     * requireNotNull throws IllegalArgumentException while no presenter exists, which is the
     * exception onViewCreated catches and logs.
     */
    internal fun getBottomNavigationPresenter(): BottomNavigationController =
        requireNotNull(bottomNavigationPresenter)

    internal val bottomNavigationViewModel: BottomNavigationViewModel by viewModels()

    private val insightTriggerViewModel: InsightTriggerViewModel by activityViewModels()

    private val tutorialViewModel: TutorialViewModel by activityViewModels()

    override fun onStop() {
        super.onStop()
        // These mirror the listeners set in onStart, so the tab listeners are live only between
        // start and stop.
        childFragmentManager.clearFragmentResultListener("key_journal_click")
        childFragmentManager.clearFragmentResultListener("key_insights_click")
        childFragmentManager.clearFragmentResultListener("key_meal_plan_click")
        childFragmentManager.clearFragmentResultListener("key_statistic_click")
        // This clears a stored result that has not been delivered, not the listener. A weight
        // picked while this fragment is stopped is therefore dropped.
        parentFragmentManager.clearFragmentResult("key_picker_user_field")
    }

    override fun onStart() {
        super.onStart()
        // Each child key gets its own BottomNavResultListener bound to this fragment,
        // distinguished only by the integer passed in.
        childFragmentManager.setFragmentResultListener("key_journal_click", viewLifecycleOwner, BottomNavResultListener(this, 0))
        childFragmentManager.setFragmentResultListener("key_insights_click", viewLifecycleOwner, BottomNavResultListener(this, 1))
        childFragmentManager.setFragmentResultListener("key_meal_plan_click", viewLifecycleOwner, BottomNavResultListener(this, 2))
        childFragmentManager.setFragmentResultListener("key_statistic_click", viewLifecycleOwner, BottomNavResultListener(this, 3))
        // This extension registers on parentFragmentManager with this fragment as lifecycle owner,
        // unlike the child-manager listeners above.
        setFragmentResultListener("key_picker_user_field") { _, result ->
            // As app.fasting.ui2.BottomNavigationLambda 0: tracked first, then the weight is saved and the weight
            // reminder's notification prompt is asked for.
            analyticsTracker.trackEvent("home__add_weight__complete", mapOf("weight" to result.getDouble("arg_value").roundToScale(1, RoundingMode.HALF_UP)), true)
            // The two collectors run in separate coroutines, so neither waits for the other to
            // finish.
            bottomNavigationViewModel.launch {
                ArgumentValueCollector(result, bottomNavigationViewModel).run()
            }
            bottomNavigationViewModel.launch { WeightCollector(bottomNavigationViewModel).run() }
        }
    }

    override fun onResume() {
        super.onResume()
        // Applied on every resume rather than once, so the light status bar holds again after
        // returning to this screen.
        setLightStatusBars(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Only the top corners of the bottom bar are rounded.
        val cornerRadius = resources.getDimension(R.dimen.corner_12)
        val background = binding.bottomNavigation.background as MaterialShapeDrawable
        background.shapeAppearanceModel = background.shapeAppearanceModel.toBuilder()
            .setTopRightCorner(CornerFamily.ROUNDED, cornerRadius)
            .setTopLeftCorner(CornerFamily.ROUNDED, cornerRadius)
            .build()

        // With a null tint list the bar draws each icon in its own colors instead of tinting it by
        // state.
        binding.bottomNavigation.itemIconTintList = null

        val launchAction = arguments
            ?.let { BundleCompat.getParcelable(it, "arg_launch_action", DeeplinkAction::class.java) }
        // The arguments are cleared after the deeplink is read, so a recreated view does not apply
        // the same action again; the presenter reuse below keeps the tab that was first chosen.
        arguments?.clear()

        try {
            // ?: keeps an existing presenter across view recreation; only setUp is repeated with
            // the new view's bar.
            bottomNavigationPresenter = bottomNavigationPresenter ?: buildPresenter(launchAction)
            getBottomNavigationPresenter().setUp(binding.bottomNavigation)
            // When the library is unavailable, the MEAL_PLAN tab is handed to resetTab after
            // setup.
            if (bottomNavigationViewModel.isRecipeLibraryAvailable().not()) {
                bottomNavigationPresenter?.resetTab(MainTab.MEAL_PLAN)
            }
        } catch (t: IllegalArgumentException) {
            // Only IllegalArgumentException is caught and logged with the launch action; any other
            // exception propagates out of onViewCreated.
            t.logException {
                "${javaClass.simpleName}: launchAction=$launchAction"
            }
        }

        bottomNavigationViewModel.launch {
            // The permission state is synced again on every view creation.
            bottomNavigationViewModel.notificationPermissionHandler.syncAllowedState()
        }

        binding.composeView.apply {
            // The elevation of 12dp converted to pixels lifts the overlay's view above its
            // siblings.
            elevation = dpToPx(12f)
            // The composition is disposed when the view's lifecycle is destroyed, not when the
            // fragment is.
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )
            setContent {
                // The dashboard's product tour is drawn over the tabs (app.fasting.ui2.BottomNavigationLambda 1 and 2).
                StoryTheme { TutorialOverlay(tutorialViewModel.state.collectAsState().value, tutorialViewModel::sendEvent) }
            }
        }

        val triggersOwner = viewLifecycleOwner
        // The badge flow is collected only while the view is at least STARTED, and collection
        // restarts after each restart.
        val triggers = insightTriggerViewModel.hasNewTriggerBlocks
            .flowWithLifecycle(triggersOwner.lifecycle, Lifecycle.State.STARTED)
        triggersOwner.lifecycleScope.launch(EmptyCoroutineContext) {
            triggers.collect { hasNewTriggerBlocks ->
                bottomNavigationPresenter?.showBadge(MainTab.INSIGHTS, hasNewTriggerBlocks)
            }
        }

        // isAdded is checked per event, so events that arrive while the fragment is detached are
        // dropped before dispatch.
        val events = bottomNavigationViewModel.events.filter { isAdded }
        val eventsOwner = viewLifecycleOwner
        val manager = popupManager
        val lifecycleEvents = events.flowWithLifecycle(eventsOwner.lifecycle, Lifecycle.State.STARTED)
        eventsOwner.lifecycleScope.launch(EmptyCoroutineContext) {
            // Each event is wrapped with the shared fallback provider before the loader manager
            // dispatches it.
            lifecycleEvents.collect { manager.dispatchStrategy(it.withFallback(popupStrategyComponentsProvider)) }
        }
    }

    // The binding is inflated through its generated static inflate method.
    override fun createBinding(parent: ViewGroup?): FragmentBottomNavigationBinding {
        val inflater = layoutInflater
        // With no parent the one-argument inflate is used. Otherwise the three-argument form
        // passes attachToParent=false, and javaPrimitiveType makes the lookup match a primitive
        // boolean parameter.
        val binding = if (parent == null) {
            FragmentBottomNavigationBinding::class.java
                .getMethod("inflate", LayoutInflater::class.java)
                .invoke(null, inflater) as FragmentBottomNavigationBinding
        } else {
            FragmentBottomNavigationBinding::class.java
                .getMethod(
                    "inflate",
                    LayoutInflater::class.java,
                    ViewGroup::class.java,
                    Boolean::class.javaPrimitiveType
                )
                .invoke(null, inflater, parent, false) as FragmentBottomNavigationBinding
        }
        return binding
    }

    /**
     * Only the bottom inset is applied, and only to the bar; the left, top and right values are
     * ignored.
     */
    override fun setContentPadding(left: Int, top: Int, right: Int, bottom: Int) {
        binding.bottomNavigation.updatePadding(bottom = bottom)
    }
}
